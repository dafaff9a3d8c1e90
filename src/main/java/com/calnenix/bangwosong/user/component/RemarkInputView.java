/*
 * A per-store order remark row. It inflates remark_input_item, shows the store name and that
 * store's cart total, and attaches a RemarkTextWatcher built with this view to the remark field.
 * The change listener, set through setTextChangeListener, is kept in a package-visible field
 * beside that watcher.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

/**
 * 填写备注item
 *
 */
public class RemarkInputView extends LinearLayout {

    RemarkChangeListener changeListener;

    private TextView titleView;
    private TextView priceView;
    private EditText remarkEdit;

    public RemarkInputView(Context context) {
        super(context);
        initViews();
        // bindListeners must run after initViews, because it needs remarkEdit from the inflated
        // layout.
        bindListeners();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.remark_input_item, this);

        this.titleView = (TextView)view.findViewById(R.id.store_name);
        this.priceView = (TextView)view.findViewById(R.id.total_price);
        this.remarkEdit = (EditText)view.findViewById(R.id.remark);
    }

    private void bindListeners()
    {
        this.remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
    }

    public void setData(String storeName)
    {
        ShopCartManager dao = new ShopCartManager(getContext());
        this.titleView.setText(storeName + "");
        // The total is looked up by store name in ShopCartManager and prefixed with the full-width
        // yuan sign.
        this.priceView.setText("￥" + dao.calculateStoreTotal(storeName));
    }

    public void setRemark(String remark)
    {
        // The watcher is attached in the constructor, so text set here also passes through it, as
        // Android calls TextWatchers on setText.
        this.remarkEdit.setText(remark);
    }

    public void setTextChangeListener(RemarkChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }
}
