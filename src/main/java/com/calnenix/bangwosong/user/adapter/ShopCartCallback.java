/*
 * Lets a screen hear cart changes and the start points of add-to-cart animations, which
 * ShopCartItemListener passes on.
 */
package com.calnenix.bangwosong.user.adapter;

public interface ShopCartCallback {

    public void onCartChanged();

    public void onAnimationStart(int[] start);
}
