/*
 * In pick mode, the tapped row's address goes to chooseAddress. That method saves it locally, asks
 * the server to make it the default and closes the list on success.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Address;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    
    final MineAddressActivity activity;

    AddressItemClickListener(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Address address = activity.addresses.get(position);
        activity.chooseAddress(address);
    }
    
}
