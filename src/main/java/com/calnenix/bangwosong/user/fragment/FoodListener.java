/*
 * Receives food row events from FoodAdapter on behalf of FoodFragment. Cart updates and animation
 * starts refresh the cart badge, and a tap opens the food detail screen.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.activity.bookfood.FoodInformationActivity;
import com.calnenix.bangwosong.user.component.FoodItemListener;

class FoodListener implements FoodItemListener {

    final FoodFragment owner;

    FoodListener(FoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onCartUpdated() {
        owner.refreshCartBadge();
    }

    @Override
    public void onFoodClick(Food food) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), FoodInformationActivity.class);
        // food.id is a string that must parse as an integer; otherwise Integer.parseInt throws
        // NumberFormatException before the activity starts.
        intent.putExtra("foodId", Integer.parseInt(food.id));
        owner.getActivity().startActivity(intent);
    }

    @Override
    public void onAnimationStart(int[] startLocation) {
        owner.refreshCartBadge();
    }
}
