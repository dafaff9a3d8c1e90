/*
 * Refreshes ShopCarFragment's cart summary once the fly-to-cart animation reports that it has
 * finished.
 */
package com.calnenix.bangwosong.user.fragment;

import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

class ShopCarFlyListener implements FlyAnimationCallback {

    final ShopCarFragment fragment;

    ShopCarFlyListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.refreshCartSummary();
    }
}
