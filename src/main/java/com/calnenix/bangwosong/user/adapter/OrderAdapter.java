/*
 * Feeds a list of orders to a ListView, one RefundOrderItemView per row. setOrders swaps the list
 * without notifying, so the caller must call notifyDataSetChanged. A null list shows zero rows.
 */
package com.calnenix.bangwosong.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.user.component.RefundOrderItemView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    public List<Order> orders = new ArrayList<Order>();

    public OrderAdapter() {

    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefundOrderItemView view = (RefundOrderItemView) convertView;
        // A recycled row is reused as it is, and only a missing convertView builds a new item
        // view. setData refills the row every time.
        if (convertView == null) {
            view = new RefundOrderItemView(parent.getContext());
        }
        view.setData(orders.get(position));
        return view;
    }

}
