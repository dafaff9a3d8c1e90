/*
 * Refreshes the food screen's cart information once the fly-to-cart animation reports that it has
 * finished.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

class FoodInfoFlyCallback implements FlyAnimationCallback {

    final FoodInformationActivity activity;

    FoodInfoFlyCallback(FoodInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.refreshCartInfo();
    }

}
