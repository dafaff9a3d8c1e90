/*
 * Handles the clear-history button by deleting every stored search entry through
 * FoodHistoryManager and then reloading the history list.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.view.View;

import com.calnenix.bangwosong.user.dao.shopcart.FoodHistoryManager;

class HistoryClearListener implements View.OnClickListener {
    final SearchFoodActivity activity;

    HistoryClearListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 先清空历史记录，再刷新
        FoodHistoryManager manager = new FoodHistoryManager(activity);
        manager.clearFoodHistory();
        // The reload must come after the clear; an empty result then hides the history area.
        activity.refreshHistoryList();
    }
}
