package com.calnenix.bangwosong.user.component;

import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;

/**
 * Callbacks from a cart row; location is the screen x,y of the plus button.
 */
public interface ShopCartChangeListener {
    public void onAnimationStart(int[] location);

    void onCartItemChanged(ShopCartItem cartItem);
}
