/*
 * Sends a tap on the checkout view to FoodMenuFragment.checkout, which rejects an empty cart.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.view.View;

class CartClickListener implements View.OnClickListener {

	final FoodMenuFragment fragment;

	CartClickListener(FoodMenuFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View v) {
		fragment.checkout();
	}
}
