/*
 * On a long press, records the row and its address id on the activity, then asks for confirmation
 * before deleting.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.util.DialogUtils;

class AddressLongClickListener implements AdapterView.OnItemLongClickListener {
    
    final MineAddressActivity activity;

    AddressLongClickListener(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
        activity.selectedId = activity.addresses.get(position).id;
        DialogUtils.showConfirmDialog(activity, "是否删除此地址", new DeleteConfirmListener(this));
        // Returning true consumes the long press, so no item click fires for the same gesture.
        return true;
    }
    
}
