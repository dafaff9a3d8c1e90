/*
 * Replacement for com.jakewharton.salvage.RecyclingPagerAdapter ("salvage"), which was never
 * released to a package registry. Written from the app's caller (AdvertiseAdapter): a support-v4
 * PagerAdapter whose pages are plain views built through getView(position, convertView, parent);
 * views of pages the pager drops are kept per view type and handed back as convertView.
 */
package com.jakewharton.salvage;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /** A view type whose views are never recycled. */
    public static final int IGNORE_ITEM_VIEW_TYPE = -1;

    private final SparseArray<ArrayList<View>> scrapViews = new SparseArray<ArrayList<View>>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int type = getItemViewType(position);
        View convertView = null;
        if (type != IGNORE_ITEM_VIEW_TYPE) {
            ArrayList<View> scrap = scrapViews.get(type);
            if (scrap != null && !scrap.isEmpty()) {
                convertView = scrap.remove(scrap.size() - 1);
            }
        }
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int type = getItemViewType(position);
        if (type != IGNORE_ITEM_VIEW_TYPE) {
            ArrayList<View> scrap = scrapViews.get(type);
            if (scrap == null) {
                scrap = new ArrayList<View>();
                scrapViews.put(type, scrap);
            }
            scrap.add(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
