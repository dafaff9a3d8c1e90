/*
 * Shows the list given to setFoods as FoodItemViews, each wired to the current FoodItemListener.
 * The list is held by reference: replaceFoods appends to it and refreshes, but setFoods alone does
 * not refresh, so callers call notifyDataSetChanged after it.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.user.component.FoodItemListener;
import com.calnenix.bangwosong.user.component.FoodItemView;

import java.util.List;

/**
 * 自定义吃的adapter
 */

public class FoodListAdapter extends BaseAdapter {

    private Context context;

    private List<Food> foods;
    private FoodItemListener listener;

    public FoodListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(FoodItemListener listener) {
        this.listener = listener;
    }

    public void setFoods(List<Food> foods) {
        this.foods = foods;
    }

    /**
     * Appends to the list given to setFoods, so the caller's list changes too. setFoods must have
     * been called first with a modifiable list.
     */
    public void replaceFoods(List<Food> foods) {

        this.foods.addAll(foods);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return foods != null ? foods.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return foods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Casting null gives null, which the next check replaces with a new view.
        FoodItemView cv = (FoodItemView)view;
        if (view == null) {
            cv = new FoodItemView(context);
        }
        cv.setData(foods.get(i));
        // Set on every bind, so a reused view takes the adapter's current listener.
        cv.setFoodViewListenter(listener);
        return cv;
    }
}
