/*
 * Positive-button handler for the clear-cart dialog. It dismisses the dialog first, then has the
 * owning row empty the cart and open the store for the spell order captured when the dialog was
 * built.
 */
package com.calnenix.bangwosong.user.component;

import android.content.DialogInterface;

import com.calnenix.bangwosong.model.SpellOrder;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {
    final SpellOrderItemView itemView;
    final SpellOrder spellOrder;

    ClearCartConfirmListener(SpellOrderItemView itemView, SpellOrder order) {
        this.itemView = itemView;
        this.spellOrder = order;
    }

    public void onClick(DialogInterface dialog, int which) {
        //按下确认按钮后的动作
        dialog.dismiss();
        itemView.clearCartAndOpenStore(spellOrder);
    }
}
