/*
 * Callbacks a food row raises: a screen point for an animation, a cart change and a tapped food.
 */
package com.calnenix.bangwosong.user.component;

import com.calnenix.bangwosong.model.Food;

public interface FoodItemListener {
    void onAnimationStart(int[] location);

    void onCartUpdated();

    void onFoodClick(Food food);
}
