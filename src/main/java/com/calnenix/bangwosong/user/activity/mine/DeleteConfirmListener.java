/*
 * Starts deleting the selected address when a dialog button is pressed; the which index is not
 * inspected.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final AddressLongClickListener listener;

    DeleteConfirmListener(AddressLongClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.deleteSelectedAddress();
    }

}
