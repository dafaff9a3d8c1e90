package com.calnenix.bangwosong.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.user.component.OrderItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Order rows drawn by OrderItemView. The list status goes to every row along with its order.
 */
public class OrderStatusAdapter extends BaseAdapter {

    public List<Order> orders = new ArrayList<Order>();
    private int        status;

    public OrderStatusAdapter() {

    }

    /**
     * The status is kept for all later getView calls. There is no refresh here, so the caller
     * must notify.
     */
    public void setOrders(List<Order> orders, int status) {
        this.orders = orders;
        this.status = status;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never reached with it.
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
        OrderItemView view = (OrderItemView) convertView;
        if (convertView == null) {
            view = new OrderItemView(parent.getContext());
        }
        view.setData(orders.get(position), status);
        return view;
    }

}
