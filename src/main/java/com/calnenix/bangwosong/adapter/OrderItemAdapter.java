package com.calnenix.bangwosong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.component.OrderItemView;
import com.calnenix.bangwosong.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one order in the order detail, one OrderItemView row each.
 */
public class OrderItemAdapter extends BaseAdapter {

    private Context context;
    private List<OrderItem> items = new ArrayList<OrderItem>();

    /**
     * Keeps the caller's list by reference; null gives no rows. The caller notifies.
     */
    public void setItems(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemView view = (OrderItemView) convertView;
        if (view == null) {
            view = new OrderItemView(context != null ? context : parent.getContext());
        }
        view.setData(items.get(position));
        return view;
    }
}
