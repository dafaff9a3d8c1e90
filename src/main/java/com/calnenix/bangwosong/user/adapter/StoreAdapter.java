/*
 * Backs a store list with StoreItemView rows built from the constructor's context. setStores
 * replaces the list without a refresh, so the caller must notify. addStores appends and then calls
 * notifyDataSetChanged, even when given null.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.user.component.StoreItemView;

import java.util.List;

public class StoreAdapter extends BaseAdapter {

    private Context          context;
    private List<Store>      stores;

    public StoreAdapter(Context context) {
        this.context = context;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    /**
     * Appends to the list held from setStores, so that list must already be set and must accept
     * additions.
     */
    public void addStores(List<Store> stores) {
        if (stores != null) {
            this.stores.addAll(stores);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stores != null ? stores.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here, which matches a getCount of zero.
        return stores != null ? stores.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StoreItemView view = (StoreItemView) convertView;
        if (convertView == null) {
            view = new StoreItemView(context);
        }
        view.setData(stores.get(position));
        return view;
    }

}
