/*
 * Click handler that hands its captured spell order to the row's openOrderDetail. That method
 * opens the order detail screen, or shows a toast when the order has no order id.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.model.SpellOrder;

class OrderDetailClickListener implements View.OnClickListener {

    final SpellOrderItemView itemView;
    final SpellOrder spellOrder;

    OrderDetailClickListener(SpellOrderItemView itemView, SpellOrder spellOrder) {
        this.itemView = itemView;
        this.spellOrder = spellOrder;
    }

    @Override
    public void onClick(View view) {
        this.itemView.openOrderDetail(spellOrder);
    }
}
