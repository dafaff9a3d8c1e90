/*
 * Inflates the view-all layout into this RelativeLayout and binds the count text and the clickable
 * inner layout. It attaches a ViewAllClickListener that reads this view's listener field on every
 * tap.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;

/**
 * Row offering to show all stores. Taps go to the optional ViewAllStoresListener.
 */
public class ViewAllStoresView extends RelativeLayout {

    private TextView countText;
    private RelativeLayout viewAllLayout;

    /**
     * Package-visible for ViewAllClickListener, which reads it on each tap, so setting or
     * replacing it takes effect on the next tap.
     */
    ViewAllStoresListener viewAllStoresListener;

    public ViewAllStoresView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout as children. bindViews must run before
        // bindListeners, because the click target comes from it.
        View view = inflater.inflate(R.layout.store_list_view_all, this);
        bindViews(view);
        bindListeners();
    }

    private void bindViews(View view) {
        countText = (TextView) view.findViewById(R.id.storeListViewAllCount);
        viewAllLayout = (RelativeLayout) view
                .findViewById(R.id.storeListViewAllLayout);
    }

    private void bindListeners() {
        viewAllLayout.setOnClickListener(new ViewAllClickListener(this));
    }

    public void setViewAllStoresListener(ViewAllStoresListener viewAllStoresListener){
        this.viewAllStoresListener = viewAllStoresListener;
    }

    /**
     * The count is embedded in a fixed label; a count of 8 shows 查看全部的8家餐厅.
     */
    public void setStoreCount(int count){
        countText.setText("查看全部的" + count + "家餐厅");
    }


}
