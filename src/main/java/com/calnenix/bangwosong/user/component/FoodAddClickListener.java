/*
 * Click handler for a food row's plus button. It adds the row's cart item through ShopCartManager,
 * reports the plus button's screen position to the row's listener so an animation can start there,
 * then refreshes the row's count.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

class FoodAddClickListener implements View.OnClickListener {

    final FoodItemView foodItem;
    final ShopCartManager shopCartDao;

    FoodAddClickListener(FoodItemView foodItem, ShopCartManager shopCartDao) {
        this.foodItem = foodItem;
        this.shopCartDao = shopCartDao;
    }

    @Override
    public void onClick(View v) {
        if (this.foodItem.cartItem != null && this.foodItem.listener != null) {
            //放数据到购物车
            shopCartDao.addItem(this.foodItem.cartItem);
            //通知视图变更
            int[] location = new int[2];
            // getLocationOnScreen fills the two-element array with the button's x and y in screen
            // pixels.
            this.foodItem.plusButton.getLocationOnScreen(location);
            this.foodItem.listener.onAnimationStart(location);
            this.foodItem.refreshCount();
        }
    }
}
