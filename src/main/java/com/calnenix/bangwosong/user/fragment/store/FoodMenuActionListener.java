/*
 * Receives events from the food menu adapter and forwards them to FoodMenuFragment. Cart changes
 * refresh the cart bar, a food tap opens its detail screen, and an add-to-cart tap starts an
 * animation from the tapped image toward the cart count.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.content.Intent;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.activity.bookfood.FoodInformationActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.user.component.FoodItemListener;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;

class FoodMenuActionListener implements FoodItemListener {
	final FoodMenuFragment fragment;

	FoodMenuActionListener(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCartUpdated() {
		fragment.refreshCart();
	}

	@Override
	public void onFoodClick(Food food) {
		// A tap on a food opens its detail screen, passing along whether it has optional choices.
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), FoodInformationActivity.class);
		// Integer.valueOf throws NumberFormatException for a non-numeric food id, and the host
		// activity must be a StoreActivity for the cast below.
		intent.putExtra("foodId", Integer.valueOf(food.id));
		intent.putExtra("hasOptional", food.hasOptional);
		intent.putExtra("spellOrderId", ((StoreActivity) fragment.getActivity()).spellOrderId);
		fragment.startActivity(intent);
	}

	@Override
	public void onAnimationStart(int[] imgPosition) {
		fragment.floatingLabel = new TextView(fragment.getActivity());
		// cartListener is the fragment's FoodMenuCartListener, whose onFinished refreshes the cart
		// bar.
		CartAnimationHelper.animateInGroup(imgPosition, fragment.cartCountView, fragment.animationContainer, fragment.cartListener,
				fragment.getActivity());
	}
}
