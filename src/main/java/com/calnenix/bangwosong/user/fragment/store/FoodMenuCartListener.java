/*
 * Refreshes FoodMenuFragment's cart bar once a fly-to-cart animation reports it has finished.
 */
package com.calnenix.bangwosong.user.fragment.store;

import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

class FoodMenuCartListener implements FlyAnimationCallback {

	final FoodMenuFragment fragment;

	FoodMenuCartListener(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished() {
		fragment.refreshCart();
	}
}
