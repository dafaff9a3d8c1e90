/*
 * Refreshes the results screen's cart count, total and checkout button through refreshCartSummary
 * whenever a cart animation reports onFinished.
 */
package com.calnenix.bangwosong.user.activity.search;

import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

class CartChangeListener implements FlyAnimationCallback {
    final SearchFoodDetailActivity activity;

    CartChangeListener(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.refreshCartSummary();
    }
}
