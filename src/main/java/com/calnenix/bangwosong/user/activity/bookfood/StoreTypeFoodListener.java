/*
 * Receives food item events from StoreTypeActivity's list. A cart change refreshes the cart
 * summary, a tap opens FoodInformationActivity, and the start of an add-to-cart animation hands a
 * new flying TextView to CartAnimationHelper along with the cart count view.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.component.FoodItemListener;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;

/**
 * Description: Food事件监听器
 */
class StoreTypeFoodListener implements FoodItemListener{
    final StoreTypeActivity activity;
    
    StoreTypeFoodListener(StoreTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartUpdated() {
        activity.updateCartSummary();
    }

    @Override
    public void onFoodClick(Food food) {
        Intent intent = new Intent(activity, FoodInformationActivity.class);
        // Integer.parseInt needs a numeric id string; the detail screen receives the id as an int
        // extra.
        intent.putExtra("foodId", Integer.parseInt(food.id));
        // A tap opens the food detail screen with the id and the hasOptional flag; the cart is
        // not changed here.
        intent.putExtra("hasOptional", food.hasOptional);
        activity.startActivity(intent);
    }

    @Override
    public void onAnimationStart(int[] points) {
        // A new TextView is created for every animation and stored in flyView, replacing any
        // previous one.
        activity.flyView = new TextView(activity);
        CartAnimationHelper.animateFromView(points, activity.flyView, activity.cartCountView, activity.flyAnimationCallback, activity);
    }
}
