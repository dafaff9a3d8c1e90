/*
 * Drives the food type list. Each row is a FoodTypeView whose background shows whether its
 * position equals selectedPosition. selectedPosition starts at -1, so no row is marked until
 * setSelectedPosition is called. Neither setter refreshes, so callers call notifyDataSetChanged
 * after changing the selection or the list. setFoodTypes replaces the list reference, and
 * getFoodTypes returns the live list.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.component.FoodTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧的类型适配
 */
public class FoodTypeAdapter extends BaseAdapter {

    private Context context;
    private List<FoodType> types;
    private int selectedPosition = -1;

    public FoodTypeAdapter(Context context) {
        this.context = context;
        types = new ArrayList<FoodType>();
    }

    public List<FoodType> getFoodTypes() {
        return types;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setFoodTypes(List<FoodType> types) {
        this.types = types;
    }

    @Override
    public int getCount() {
        return types != null ? types.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return types == null ? null : types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FoodTypeView ftv = (FoodTypeView) view;

        if (view == null) {
            ftv = new FoodTypeView(viewGroup.getContext());
        }
        ftv.setData(types.get(i));
        // Example: with selectedPosition 2, setTypeBg gets true only for row 2. It runs on every
        // bind, so a reused view is reset too.
        ftv.setTypeBg(this.selectedPosition == i);
        return ftv;
    }
}
