/*
 * Refreshes StoreTypeActivity's cart summary when the add-to-cart fly animation reports that it
 * has finished, so the summary changes after the flying view's animation ends.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

/**
 * StoreTypeActivity中动画结束后刷新购物车汇总的回调
 */
class StoreTypeFlyCallback implements FlyAnimationCallback {

    final StoreTypeActivity activity;
    
    StoreTypeFlyCallback(StoreTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.updateCartSummary();
    }
}
