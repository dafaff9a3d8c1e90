/*
 * Shows one RemarkInputView per item string and keeps what the user typed for each row in remarks,
 * keyed by row position. Each bind attaches a new RemarkPositionListener for that position, so
 * text typed into a recycled view is saved under the row it shows now. getRemarks gives callers
 * the map. setItems clears only items, so a saved remark stays tied to a position, not to an item.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.user.component.RemarkInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配料的ADAPTER
 */
public class RemarkAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    /**
     * Package-visible so RemarkPositionListener can write into it directly.
     */
    HashMap<Integer, String> remarks;

    public RemarkAdapter(Context context) {

        items = new ArrayList<String>();

        remarks = new HashMap<Integer, String>();

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public HashMap getRemarks() {
        return this.remarks;
    }

    public void setItems(List<String> items) {

        this.items.clear();
        addItems(items);
    }

    public void addItems(List<String> items) {

        if (this.items != null) {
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

        RemarkInputView itemView;
        if (view == null) {
            itemView = new RemarkInputView(viewGroup.getContext());
        } else {
            itemView = (RemarkInputView) view;
        }

        // The listener is replaced before setRemark. If setRemark fires the listener, the restored
        // text is stored under the new position, not under the view's old one.
        itemView.setTextChangeListener(new RemarkPositionListener(this, i));

        if (items != null) {
            itemView.setData(items.get(i));

            // A row with no saved remark is set to empty, so a reused view does not show another
            // row's text.
            if(remarks.get(i) != null) {
                itemView.setRemark(remarks.get(i));
            } else {
                itemView.setRemark("");
            }
        }
        return itemView;
    }
}
