/*
 * Click handler for a cart row's minus button. When the row has both an item and a change
 * listener, it notifies the listener, removes one unit through the shared ShopCartManager, then
 * refreshes the row's count.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class DecreaseClickListener implements View.OnClickListener {

    final ShopCartItemView itemView;
    final ShopCartManager shopCartDao;

    DecreaseClickListener(ShopCartItemView itemView, ShopCartManager shopCartDao) {
        this.itemView = itemView;
        this.shopCartDao = shopCartDao;
    }


    @Override
    public void onClick(View v) {
        // Clicks do nothing until both setData and setShopCartListenter have run on the row.
        if (this.itemView.cartItem != null && itemView.listener != null) {
            //通知视图变更
            this.itemView.listener.onCartItemChanged(this.itemView.cartItem);
            //购物车数量减一
            this.shopCartDao.decrementItem(this.itemView.cartItem);
            this.itemView.updateCount();
        }
    }
}
