/*
 * Lists AMap PoiItem search results in PoiItemViews. setItems clears the adapter's own list and
 * copies the new results in, and addItems appends. Both skip null input and leave refreshing to
 * the caller. getView reuses a PoiItemView when it is given one and binds the result at that
 * position.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.user.component.PoiItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 *
 */
public class PoiItemAdapter extends BaseAdapter {

	private Context context;
    private LayoutInflater inflater;
    private List<PoiItem> items;

    public PoiItemAdapter(Context context) {

    	items = new ArrayList<PoiItem>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument leaves the list empty.
     */
    public void setItems(List<PoiItem> items) {

        this.items.clear();
        addItems(items);
    }

    public void addItems(List<PoiItem> items) {

        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {

        if (items != null) {

    		return items.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

    	PoiItemView itemView;
        if (view == null) {
            itemView = new PoiItemView(viewGroup.getContext());
        } else {
           itemView = (PoiItemView) view;
        }

        // An empty list leaves the view unbound; getCount is zero then, so no rows are asked for.
        if (items.size() > 0) {
            itemView.setData(items.get(i));
        }
        return itemView;
    }
}
