/*
 * Shared click handler for the add-address form. The submit button runs validation and upload, and
 * the address row opens AddressMapActivity for a result, passing the current pick when there is
 * one so the map starts there.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnenix.bangwosong.user.R;

class AddressAddClickListener implements View.OnClickListener {
    final AddressAddActivity activity;

    AddressAddClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button_submit) {
            activity.submit();
        }

        if(v.getId() == R.id.layout_address) {
            Intent intent = new Intent();
            // Without a previous pick no extra is added, and the map screen then starts by
            // locating the user.
            if(activity.address != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", activity.address);
                intent.putExtras(bundle);
            }

            intent.setClass(activity, AddressMapActivity.class);
            activity.startActivityForResult(intent, 1);
        }

    }
}
