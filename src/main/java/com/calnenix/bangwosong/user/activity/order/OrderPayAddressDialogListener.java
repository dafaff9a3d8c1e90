/*
 * Opens the address picker of the activity reached through the owning OrderPayClickListener.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.DialogInterface;

class OrderPayAddressDialogListener implements DialogInterface.OnClickListener {
    final OrderPayClickListener parent;

    OrderPayAddressDialogListener(OrderPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index in which is ignored, so any dialog button leads to the picker.
        parent.activity.openAddressPicker();
    }
}
