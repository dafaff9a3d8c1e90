/*
 * Negative-button handler for the clear-cart dialog built by SpellOrderItemView; pressing it only
 * dismisses the dialog and leaves the cart as it is.
 */
package com.calnenix.bangwosong.user.component;

import android.content.DialogInterface;

class ClearCartCancelListener implements DialogInterface.OnClickListener {

    final SpellOrderItemView itemView;

    ClearCartCancelListener(SpellOrderItemView itemView) {
        this.itemView = itemView;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
