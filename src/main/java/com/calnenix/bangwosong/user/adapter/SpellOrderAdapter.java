/*
 * Lists SpellOrder entries in SpellOrderItemViews and passes the type given at construction along
 * with each order when binding. setOrders clears the adapter's own list and copies the new orders
 * in, and addOrders appends. Null input is ignored, and the caller refreshes the view.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.user.component.SpellOrderItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼餐订单
 */
public class SpellOrderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SpellOrder> orders;

    private int type = -1;


    public SpellOrderAdapter(Context context, int type) {

        orders = new ArrayList<SpellOrder>();
        this.context = context;
        // Fixed for the adapter's lifetime; each bind passes it to the view along with the order.
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    public void setOrders(List<SpellOrder> orders) {

        this.orders.clear();
        addOrders(orders);
    }

    public void addOrders(List<SpellOrder> orders) {

        if (orders != null) {
            this.orders.addAll(orders);
        }
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        if (orders != null) {

            return orders.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        SpellOrderItemView itemView;
        if (view == null) {
            // Built from the adapter's context, not from the parent's.
            itemView = new SpellOrderItemView(context);
        } else {
            itemView = (SpellOrderItemView) view;
        }
        // An empty list leaves the view unbound; getCount is zero then, so no rows are asked for.
        if (orders.size() > 0) {
            itemView.setData(orders.get(i), type);
        }
        return itemView;
    }
}
