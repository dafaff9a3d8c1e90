/*
 * Binds BookFoodType items to BookFoodTypeView cells. A recycled cell is reused when given,
 * otherwise a new one is built. The list is shared with the caller and may be null, which counts
 * as empty.
 */
package com.calnenix.bangwosong.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.BookFoodType;
import com.calnenix.bangwosong.user.component.BookFoodTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Category grid of the home header: one BookFoodTypeView per category.
 */
public class BookFoodTypeAdapter extends BaseAdapter {

    /**
     * Starts empty, so the grid shows nothing before setData.
     */
    private List<BookFoodType> types = new ArrayList<BookFoodType>();

    /**
     * Keeps the caller's list; the caller notifies.
     */
    public void setData(List<BookFoodType> types) {
        this.types = types;
    }

    @Override
    public int getCount() {
        return types != null ? types.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null check. The list only asks for positions below getCount, which is 0 for a null
        // list.
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view came from this adapter.
        BookFoodTypeView view = (BookFoodTypeView) convertView;
        if (view == null) {
            view = new BookFoodTypeView(parent.getContext());
        }
        view.setData(types.get(position));
        return view;
    }
}
