/*
 * Click handler for the edit form: the save button runs submit, and the address row opens
 * AddressMapActivity for a result with the current address as the extra.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnenix.bangwosong.user.R;

class AddressUpdateClickListener implements View.OnClickListener {
    final AddressUpdateActivity activity;

    AddressUpdateClickListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button_submit) {
            activity.submit();
        }

        if (v.getId() == R.id.layout_address){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Unlike the add form, the extra is put even when address is null; the map screen then
            // reads null and starts by locating the user.
            bundle.putSerializable("address", activity.address);
            intent.putExtras(bundle);
            intent.setClass(activity, AddressMapActivity.class);
            activity.startActivityForResult(intent, 1);
        }

    }
}
