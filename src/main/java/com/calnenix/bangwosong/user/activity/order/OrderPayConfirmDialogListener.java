/*
 * Handles the group-order warning dialog shown by OrderPayClickListener. On click it reaches the
 * activity through its parent listener and calls submitOrder, without checking which button was
 * pressed.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.DialogInterface;

class OrderPayConfirmDialogListener implements DialogInterface.OnClickListener {
    final OrderPayClickListener parent;

    OrderPayConfirmDialogListener(OrderPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.submitOrder();
    }
}
