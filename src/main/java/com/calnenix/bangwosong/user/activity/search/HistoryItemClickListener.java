/*
 * Opens SearchFoodDetailActivity for a tapped history entry, so tapping an entry repeats that
 * earlier search.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.user.dao.shopcart.FoodHistory;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFoodActivity activity;

    HistoryItemClickListener(SearchFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter holds FoodHistory items, set in refreshHistoryList.
        FoodHistory history = (FoodHistory) adapterView.getAdapter().getItem(position);

        Intent intent = new Intent(activity, SearchFoodDetailActivity.class);
        // The entry name goes under "foodDetail", the same key onActionClick uses.
        // SearchFoodDetailActivity.initData reads it as both search keyword and header title.
        intent.putExtra("foodDetail", history.getName());
        activity.startActivity(intent);
    }
}
