/*
 * Feeds a pinned-header list in which each FoodType is a section. The section header is a
 * FoodTypeTextView and the rows are that type's foods as FoodItemViews. setTypes copies the given
 * types into the adapter's own list, so the caller's list is not kept, and it does not refresh the
 * view. Section counts come from types, and row counts from each type's foods list, where a null
 * foods list counts as zero rows.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.component.FoodItemListener;
import com.calnenix.bangwosong.user.component.FoodItemView;
import com.calnenix.bangwosong.user.component.FoodTypeTextView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class PinnedFoodAdapter extends SectionedBaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<FoodType> types;
    private int selectedPosition = -1;

    private FoodItemListener listener;

    public PinnedFoodAdapter(Context context) {

        types = new ArrayList<FoodType>();

        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public void setSelectedPosition(int position) {

        this.selectedPosition = position;
    }

    public void setListener(FoodItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before copying, so repeated calls replace the sections rather than adding to them.
     */
    public void setTypes(List<FoodType> types) {

        this.types.clear();
        this.types.addAll(types);
    }

    @Override
    public int getSectionCount() {
        // 右侧列表显示的数目
        return types != null ? types.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // 返回每个选项下显示的子项数目

        return types.get(section).foods != null ? types.get(section).foods.size() : 0;
    }

    @Override
    public long getItemId(int section, int row) {
        // Only the row index is returned, so ids repeat from one section to the next.
        return row;
    }

    @Override
    public Object getItem(int section, int row) {

        // Reads the same nested list as getItemView, so the section's foods list must be non-null
        // for any row that is asked for.
        return types == null ? null : types.get(section).foods.get(row);
    }

    @Override
    public View getSectionHeaderView(int position, View convertView, ViewGroup parent) {

        FoodTypeTextView v;
        if (convertView == null) {
            v = new FoodTypeTextView(parent.getContext());
        } else {
            v = (FoodTypeTextView) convertView;
        }

        // With no types there is no section to show, and the header is returned unbound.
        if (types.size() > 0) {
            v.setData(types.get(position));
        }
        return v;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {


        FoodItemView cv;
        if (convertView == null) {
            cv = new FoodItemView(parent.getContext());
        } else {
            cv = (FoodItemView) convertView;
        }

        if (types != null) {
            Food food = types.get(section).foods.get(row);
            // A null food skips binding, so the reused view keeps its earlier food and listener.
            if (food != null) {
                cv.setData(food);
                // With no listener set, a reused view keeps the listener it already had.
                if (listener != null) {
                    cv.setFoodViewListenter(listener);
                }
            }
        }


        return cv;

    }

}
