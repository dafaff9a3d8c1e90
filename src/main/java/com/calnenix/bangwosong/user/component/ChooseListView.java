/*
 * Drop-down panel that shows one of two string lists, store names or sort options, in a single
 * ListView. setData stores both lists and builds one selectable adapter for each. showAllStore or
 * showSort then swaps the matching adapter in, records that list in currentNames and makes the
 * panel visible. Row taps and the clear button go to helper listeners built with this view, and
 * selection highlights are pushed into each adapter by position.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.SelectableArrayAdapter;

import java.util.ArrayList;

public class ChooseListView extends LinearLayout {

    private ListView listView;
    private TextView clearButton;
    private ArrayList<String> allStoreNames;
    private ArrayList<String> sortNames;
    private SelectableArrayAdapter allStoreAdapter;
    private SelectableArrayAdapter sortAdapter;
    /**
     * Package-visible, as is currentNames, so code in this package that holds this view can read
     * them; both may stay null.
     */
    OnChooseListListener listener;
    ArrayList<String> currentNames;

    public ChooseListView(Context context) {
        super(context);
        initView();
    }

    public ChooseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        clearButton = (TextView) view.findViewById(R.id.button_clear);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_choose_list, this);
        bindViews(view);
        setListeners();
    }

    private void setListeners() {
        listView.setOnItemClickListener(new ChooseItemClickListener(this));
        clearButton.setOnClickListener(new ClearButtonClickListener(this));
    }

    /**
     * A null list leaves its previous adapter, if there is one, in place rather than clearing it.
     */
    public void createAdapters() {
        if (allStoreNames != null) {
            allStoreAdapter = new SelectableArrayAdapter(getContext(), R.layout.view_choose_list_row ,allStoreNames);
        }
        if (sortNames != null) {
            sortAdapter = new SelectableArrayAdapter(getContext(), R.layout.view_choose_list_row, sortNames);
        }
    }

    public void setData(ArrayList<String> storeNames, ArrayList<String> sortNames) {
        this.allStoreNames = storeNames;
        this.sortNames = sortNames;
        createAdapters();
    }


    /**
     * Does nothing until setData has supplied a store list, so the panel's visibility stays as it
     * was.
     */
    public void showAllStore() {
        if (allStoreAdapter != null) {
            listView.setAdapter(allStoreAdapter);
            currentNames = allStoreNames;
            show();
        }
    }


    public void showSort() {
        if (sortAdapter != null) {
            listView.setAdapter(sortAdapter);
            currentNames = sortNames;
            show();
        }

    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the row index to the store adapter; this is a no-op before setData has supplied
     * store names.
     */
    public void setAllStoreSelect(int position) {
        if (allStoreAdapter != null) {
            allStoreAdapter.setSelectedPosition(position);
        }
    }

    public void setChooseListViewListener(OnChooseListListener listener) {
        this.listener = listener;
    }

    public void setSortSelect(int position) {
        if (sortAdapter != null) {
            sortAdapter.setSelectedPosition(position);
        }
    }
}
