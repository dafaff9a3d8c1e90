/*
 * Forwards a tap on the whole food row to the row's listener with that row's food; the tap is
 * ignored when no listener is set.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

class FoodItemClickListener implements View.OnClickListener {

    final FoodItemView itemView;

    FoodItemClickListener(FoodItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.listener != null) {
            itemView.listener.onFoodClick(itemView.food);
        }
    }
}
