/*
 * Binds each FoodHistory in the list given to setHistories to a FoodHistoryItemView and reuses
 * views the list passes back. The list is kept by reference, so later changes to it appear after
 * notifyDataSetChanged.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.user.component.FoodHistoryItemView;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistory;

import java.util.List;

/**
 * Shows food history entries by name. histories stays null, and the list counts as empty, until
 * setHistories.
 */
public class FoodHistoryAdapter extends BaseAdapter {

    private Context context;

    private List<FoodHistory> histories;

    public FoodHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setHistories(List<FoodHistory> histories) {
        this.histories = histories;
    }

    @Override
    public int getCount() {
        return histories != null ? histories.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return histories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Casting null gives null, so the cast can come before the null check; a missing view is
        // then built below.
        FoodHistoryItemView cv = (FoodHistoryItemView)view;
        if (view == null) {
            cv = new FoodHistoryItemView(context);
        }

        cv.setData(histories.get(i));

        return cv;
    }
}
