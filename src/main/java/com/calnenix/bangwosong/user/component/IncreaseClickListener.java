/*
 * Click handler for a cart row's plus button. It adds one unit through ShopCartManager, hands the
 * button's screen position to the row's ShopCartChangeListener for its animation, then refreshes
 * the count.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class IncreaseClickListener implements View.OnClickListener {

    final ShopCartItemView itemView;
    final ShopCartManager shopCartDao;

    IncreaseClickListener(ShopCartItemView itemView, ShopCartManager shopCartDao) {
        this.itemView = itemView;
        this.shopCartDao = shopCartDao;
    }

    @Override
    public void onClick(View v) {
        // Unlike the minus button, this handler does not call onCartItemChanged; only
        // onAnimationStart reaches the listener.
        if (this.itemView.cartItem != null && itemView.listener != null) {
            //增加购物车数量
            this.shopCartDao.addItem(this.itemView.cartItem);
            int[] location = new int[2];
            this.itemView.increaseButton.getLocationOnScreen(location);
            this.itemView.listener.onAnimationStart(location);
            this.itemView.updateCount();
        }
    }
}
