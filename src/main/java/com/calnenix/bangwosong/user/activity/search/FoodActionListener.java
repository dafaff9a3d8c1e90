/*
 * Handles events from the results list's food rows for SearchFoodDetailActivity. A cart change
 * refreshes the summary bar at once, and a row tap opens the food's information screen. An
 * add-to-cart animation ends in the same refresh through cartListener.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.content.Intent;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.activity.bookfood.FoodInformationActivity;
import com.calnenix.bangwosong.user.component.FoodItemListener;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;

class FoodActionListener implements FoodItemListener {
    final SearchFoodDetailActivity activity;

    FoodActionListener(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartUpdated() {
        activity.refreshCartSummary();
    }


    @Override
    public void onFoodClick(Food food) {
        // 点击某个食物跳转到食物详情
        Intent intent = new Intent(activity, FoodInformationActivity.class);
        // Integer.parseInt throws NumberFormatException if food.id is not a decimal integer; the
        // receiving screen gets an int extra named "foodId".
        intent.putExtra("foodId", Integer.parseInt(food.id));
        activity.startActivity(intent);
    }

    @Override
    public void onAnimationStart(int[] start) {
        // A new TextView is created on every animation start and replaces any earlier one in
        // tipView. It is passed to the helper with cartCountView and cartListener, the
        // CartChangeListener made in initData.
        activity.tipView = new TextView(activity);
        CartAnimationHelper.animateFromView(start, activity.tipView, activity.cartCountView, activity.cartListener, activity);
    }
}
