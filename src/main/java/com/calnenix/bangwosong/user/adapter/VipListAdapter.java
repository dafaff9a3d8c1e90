/*
 * Shows VIP packages as rows of name, price per period and description. The adapter owns its list:
 * setVips clears it and addVips appends, and either one leaves notifying to the caller. Each bind
 * stores the row's Vip as the view's tag and attaches the shared item listener, so VipItemListener
 * can read the package from the tapped view.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Vip;
import com.calnenix.bangwosong.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the VIP packages. A tapped row reaches the item listener with the row's Vip as the view's
 * tag.
 */
public class VipListAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Final and owned here. Incoming lists are copied in with addAll, so later changes to a
     * caller's list do not reach the rows.
     */
    private final List<Vip> vips = new ArrayList<Vip>();

    /**
     * Read on every bind. Set it before the list shows, or rows bound earlier keep the old value
     * until rebound.
     */
    private View.OnClickListener itemListener;

    public VipListAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(View.OnClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Replaces the contents. A null argument leaves the list empty. The caller must notify.
     */
    public void setVips(List<Vip> vips) {
        // Cleared first, so a null argument to addVips leaves the list empty rather than
        // unchanged.
        this.vips.clear();
        addVips(vips);
    }

    public void addVips(List<Vip> vips) {
        if (vips != null) {
            this.vips.addAll(vips);
        }
    }

    @Override
    public int getCount() {
        return vips.size();
    }

    @Override
    public Object getItem(int i) {
        return vips.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vip_list_item, viewGroup, false);
        }
        // For a package with price 30 and days 30, the price line reads "￥30/30天".
        Vip vip = vips.get(i);
        ((TextView) view.findViewById(R.id.vip_name)).setText(vip.name);
        ((TextView) view.findViewById(R.id.vip_price)).setText("￥" + vip.price + "/" + vip.days + "天");
        ((TextView) view.findViewById(R.id.vip_des)).setText(vip.des);
        // Set on every bind, because a recycled view still carries the previous row's Vip.
        view.setTag(vip);
        view.setOnClickListener(itemListener);
        return view;
    }
}
