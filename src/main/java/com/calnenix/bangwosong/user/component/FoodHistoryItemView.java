/*
 * One row of the search history list. It inflates the shop_cart_price layout into itself and keeps
 * its cart_price text view as the name field. setData writes the entry's name through
 * StringUtil.toDisplayText.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistory;
import com.calnenix.bangwosong.util.StringUtil;

/**
 * Its only text view is filled with the history entry's name.
 */
public class FoodHistoryItemView extends LinearLayout {

    private TextView nameView;

    public FoodHistoryItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this LinearLayout.
        View view = inflater.inflate(R.layout.shop_cart_price, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        // The cart_price view serves as the name field, so the layout must keep that id.
        this.nameView = (TextView) view.findViewById(R.id.cart_price);
    }

    /**
     * A null history leaves the previous text shown.
     */
    public void setData(FoodHistory history) {
        if (history != null) {
            this.nameView.setText(StringUtil.toDisplayText(history.getName()));
        }
    }
}
