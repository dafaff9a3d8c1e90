/*
 * Opens the tapped address in AddressUpdateActivity for editing, passing it as a serializable
 * extra. It also records on the activity which row was picked.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.user.activity.address.AddressUpdateActivity;

class AddressEditClickListener implements AdapterView.OnItemClickListener {
    
    final MineAddressActivity activity;

    AddressEditClickListener(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sets the same shared position and id fields as the long-press delete path, so both paths
        // leave the activity describing the latest row the user touched.
        activity.selectedPosition = position;
        activity.selectedId = activity.addresses.get(position).id;
        
        Address address = activity.addresses.get(activity.selectedPosition);
        
        Intent intent = new Intent();
        intent.setClass(activity, AddressUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        intent.putExtras(bundle);
        // Uses request code 1; the activity reloads the list when the result code is 1.
        activity.startActivityForResult(intent, 1);
    }
    
}
