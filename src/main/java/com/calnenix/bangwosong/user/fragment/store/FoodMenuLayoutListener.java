/*
 * Fills the cart bar once, on the first global layout after the views are built, then clears
 * initialLoad so later layouts do nothing.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.view.ViewTreeObserver;

class FoodMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FoodMenuFragment fragment;

	FoodMenuLayoutListener(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		if (fragment.initialLoad == true) {
			fragment.refreshCart();
			fragment.initialLoad = false;
		}
	}

}
