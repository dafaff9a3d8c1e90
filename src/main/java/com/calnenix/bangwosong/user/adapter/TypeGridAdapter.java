/*
 * Inflates one type_grid_item per store type and shows its name through StringUtil.toDisplayText.
 * setData swaps in the home data's type list and refreshes the grid itself, so callers need not
 * notify.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnenix.bangwosong.model.StoreType;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of every store type of the home data, one name per cell.
 */
public class TypeGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Never null: it starts empty and setData swaps a null list for an empty one, so getCount
     * needs no guard.
     */
    private List<StoreType> types = new ArrayList<StoreType>();

    public TypeGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Takes the home data's store types; a home data without types leaves the grid empty.
     */
    public void setData(UserHomeData homeData) {
        // homeData itself must be non-null. The stored list is the home data's own list, shared by
        // reference.
        types = homeData.storeTypeList != null ? homeData.storeTypeList : new ArrayList<StoreType>();
        // Notifies here, unlike adapters that leave that to the caller.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot false lets the grid attach the cell while parent still supplies the
            // layout params.
            view = inflater.inflate(R.layout.type_grid_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.typeGridName)).setText(StringUtil.toDisplayText(types.get(position).name));
        return view;
    }
}
