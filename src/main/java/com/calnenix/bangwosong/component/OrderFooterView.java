/*
 * Renders the bottom of an order detail: the remark, the receiver's name, phone and address, a
 * call button and a blank spacer. The constructor inflates the layout into this view, binds the
 * child views and attaches a FooterCallListener to the phone button. bindOrder then fills in the
 * text and sets visibility from the order status and the display mode. The phone field is shared
 * with that listener, which reads it when tapped.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.StringUtil;

public class OrderFooterView extends LinearLayout {

    private TextView receiverName;
    private TextView receiverPhone;
    private TextView placeName;
    private TextView remarkText;
    private ImageView phoneButton;
    private LinearLayout remarkLayout;
    private RelativeLayout receiverLayout;
    private View blankView;

    /**
     * Package-visible so FooterCallListener can read it. It is set only when the bound order has
     * an address; otherwise the previous value (initially null) stays.
     */
    String phone;

    public OrderFooterView(Context context) {
        super(context);
        inflateView();
    }

    private void inflateView() {
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // search this view's children.
        bindViews(LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_detail_footer, this));

        setListeners();
    }

    private void bindViews(View view) {
        receiverName = (TextView) view.findViewById(ViewIds.tvReceiver);
        receiverPhone = (TextView) view.findViewById(ViewIds.tvReceiverPhone);
        placeName = (TextView) view.findViewById(ViewIds.tvPlace);
        phoneButton = (ImageView) view.findViewById(ViewIds.ivPhone);
        remarkLayout = (LinearLayout) view.findViewById(ViewIds.llRemark);
        remarkText = (TextView) view.findViewById(ViewIds.tvRemark);
        receiverLayout = (RelativeLayout) view.findViewById(ViewIds.rlReceiver);
        blankView = view.findViewById(ViewIds.viewBlank);
    }

    private void setListeners() {
        phoneButton.setOnClickListener(new FooterCallListener(this));
    }

    private void setReceiverVisible(boolean receiver) {
        // The remark row is always shown; only the receiver row follows the flag.
        remarkLayout.setVisibility(View.VISIBLE);
        int receiverVisibility = receiver ? View.VISIBLE : View.GONE;
        receiverLayout.setVisibility(receiverVisibility);
    }

    public void bindOrder(Order order, int mode) {
        if (order != null) {
            remarkText.setText(TextUtils.isEmpty(order.remark) ? "无" : order.remark);

            if (order.address != null) {
                Address address = order.address;
                receiverName.setText(StringUtil.toDisplayText(address.username));
                receiverPhone.setText(StringUtil.toDisplayText(address.phone));
                placeName.setText(StringUtil.toDisplayText(address.detail));
                phone = StringUtil.toDisplayText(address.phone);
            }

            // The spacer shows for status 2 or lower and hides above that; mode 2 hides it below
            // whatever the status.
            blankView.setVisibility(order.orderStatus > 2 ? View.GONE : View.VISIBLE);

            if (mode == 0) {
                setReceiverVisible(true);
                // Once hidden for a finished order, the button is not shown again by this method,
                // even if a later order is bound.
                if (order.orderStatus == 3) {
                    phoneButton.setVisibility(View.GONE);
                }
            } else if (mode == 1) {
                setReceiverVisible(false);
            } else if (mode == 2) {
                setReceiverVisible(false);
                blankView.setVisibility(View.GONE);
            }
        }
    }
}
