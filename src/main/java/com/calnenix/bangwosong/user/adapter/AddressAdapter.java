/*
 * Backs an address list. The adapter owns its ArrayList: setAddresses clears it and copies the
 * given addresses in, and addAddresses appends, so the caller's list is never kept. getView reuses
 * an AddressItemView when the list passes one back and binds the address at that position. Neither
 * setter calls notifyDataSetChanged, so the caller must do it after changing the data.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.user.component.AddressItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址的适配器
 */
public class AddressAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Address> addresses;

    public AddressAdapter(Context context) {

        addresses = new ArrayList<Address>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument leaves the list empty, because addAddresses skips null.
     */
    public void setAddresses(List<Address> addresses) {

        this.addresses.clear();
        addAddresses(addresses);
    }

    public void addAddresses(List<Address> addresses) {

        if (addresses != null) {
            this.addresses.addAll(addresses);
        }
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {

        if (addresses != null) {

            return addresses.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        AddressItemView itemView;
        if (view == null) {
            itemView = new AddressItemView(viewGroup.getContext());
        } else {
            // The cast holds because this adapter returns an AddressItemView for every row.
            itemView = (AddressItemView) view;
        }

        if (addresses != null) {
            itemView.setData(addresses.get(i));
        }

        return itemView;
    }
}
