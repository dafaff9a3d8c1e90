/*
 * Handles taps on a food row's minus button: takes one of that food out of the shared cart, then
 * notifies the row's listener and redraws the row's count.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class CartMinusClickListener implements View.OnClickListener {

    final FoodItemView itemView;
    final ShopCartManager cart;

    CartMinusClickListener(FoodItemView itemView, ShopCartManager cart) {
        this.itemView = itemView;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored unless the row has a cart item and a listener is attached, so the
        // cart never changes while no listener is set.
        if (itemView.cartItem != null) {
            if (itemView.listener != null) {
                cart.decrementItem(itemView.cartItem);
                itemView.listener.onCartUpdated();
                itemView.refreshCount();
            }
        }
    }

}
