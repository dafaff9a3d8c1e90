/*
 * Shows the shopping cart as an expandable list with one group per store name and that store's
 * ShopCartItems as its children, read from a ShopCartManager. reload rebuilds both lists from the
 * manager and keeps them index-aligned: group i's items sit at childItems index i. Each child row
 * gets a ShopCartItemListener that holds its positions, edits groups and childItems directly and
 * passes events to the ShopCartCallback set here. The lists stay empty until reload is called.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.calnenix.bangwosong.user.component.FoodTypeTextView;
import com.calnenix.bangwosong.user.component.ShopCartItemView;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

import java.util.ArrayList;
import java.util.List;

public class ShopCartExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Package-visible so ShopCartItemListener can remove a store's name when its last item goes.
     */
    List<String> groups;
    List<List<ShopCartItem>> childItems = new ArrayList<List<ShopCartItem>>();


    /**
     * Package-visible; ShopCartItemListener asks it for an item's count before it decides whether
     * to remove the row.
     */
    final ShopCartManager shopCartDao;

    /**
     * While this is null, item changes remove no rows and nothing is passed on.
     */
    ShopCartCallback listener;

    public ShopCartExpandableAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        shopCartDao = new ShopCartManager(this.context);

        groups = new ArrayList<String>();
        childItems = new ArrayList<List<ShopCartItem>>();
    }

    /**
     * Clears first so repeated calls don't add stores twice, then runs one query per store name in
     * the order listStoreNames returns them.
     */
    public void reload() {

        groups.clear();
        childItems.clear();

        groups.addAll(shopCartDao.listStoreNames());

        for (int i = 0; i < groups.size(); i++) {

            List<ShopCartItem> items = shopCartDao.queryByStoreName(groups.get(i));
            childItems.add(items);
        }
        notifyDataSetChanged();
    }

    public void setShopCartListener(ShopCartCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ShopCartItemView cv;
        if (convertView == null) {
            cv = new ShopCartItemView(parent
                    .getContext());
        } else {
            cv = (ShopCartItemView) convertView;
        }
        // The listener is rebuilt on each bind, so a reused view reports the positions of the row
        // it shows now.
        if (childItems.size() > 0) {
            cv.setData(childItems.get(groupPosition).get(childPosition));
            cv.setShopCartListenter(new ShopCartItemListener(this, groupPosition, childPosition));
        }
        return cv;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                              ViewGroup parent) {
        FoodTypeTextView cv;
        if (convertView == null) {
            cv = new FoodTypeTextView(parent
                    .getContext());
        } else {
            cv = (FoodTypeTextView) convertView;
        }
        if (groups.size() > 0) {
            cv.setData(groups.get(groupPosition));
        }
        cv.setClickable(true);
        return cv;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when ShopCartItemListener removes rows, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
