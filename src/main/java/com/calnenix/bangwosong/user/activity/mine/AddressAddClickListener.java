/*
 * Opens the add-address screen for a result when the header's add button is tapped.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.user.activity.address.AddressAddActivity;

class AddressAddClickListener implements View.OnClickListener {
    
    final MineAddressActivity activity;

    AddressAddClickListener(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressAddActivity.class);
        // Request code 1 is never checked on return: MineAddressActivity reloads whenever the
        // result code is 1.
        activity.startActivityForResult(intent, 1);
    }
    
}
