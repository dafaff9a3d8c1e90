/*
 * Empties the cart through a new ShopCartManager and then rebuilds the cart fragment's views,
 * without checking which dialog button was pressed.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.content.DialogInterface;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class ShopCarClearDialogListener implements DialogInterface.OnClickListener {
    final ShopCarClearClickListener parent;

    ShopCarClearDialogListener(ShopCarClearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cart must be cleared before initViews runs, so the rebuilt fragment reads the
        // emptied cart.
        new ShopCartManager(parent.activity).clearCart();
        parent.activity.shopCarFragment.initViews();
    }
}
