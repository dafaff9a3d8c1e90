/*
 * Renders the top of an order detail: a status icon and title, urgent and add-order tags, time,
 * number and price. Depending on the display mode it also shows pickup and delivery distance rows,
 * a place row or a runner panel. bindOrder caches the mode and the two refuse flags in fields,
 * then runs setOrderTypeVisible, showStatus and showPrice in that order. The status methods read
 * the cached fields and run after the visibility pass, so they can override its choices, such as
 * hiding the runner panel. Orders with a status outside 0 to 3 get no title or icon update.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableIds;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.DateUtils;

public class OrderHeaderView extends LinearLayout {

    private TextView urgentTag;
    private TextView addOrderTag;
    private TextView titleText;
    private TextView orderTimeText;
    private TextView orderNumberText;
    private TextView orderPriceText;
    private TextView transportPriceText;
    private ImageView statusIcon;
    private RunnerDistanceView pickupView;
    private RunnerDistanceView deliveryView;
    private RunnerDistanceView placeView;
    private RunnerDetailView runnerDetailView;

    /**
     * Cached by bindOrder and read by the status methods; the refuse flags are copied from the
     * order only when it is non-null.
     */
    private int mode;
    private int storeRefuse;
    private int runnerRefuse;

    public OrderHeaderView(Context context) {
        super(context);
        inflateView();
    }

    private void inflateView() {
        bindViews(LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_detail_header_top, this));
    }

    private void bindViews(View view) {
        urgentTag = (TextView) view.findViewById(ViewIds.tvUrgent);
        addOrderTag = (TextView) view.findViewById(ViewIds.tvAddOrder);
        titleText = (TextView) view.findViewById(ViewIds.tvTitle);
        orderTimeText = (TextView) view.findViewById(ViewIds.tvOrderTime);
        orderNumberText = (TextView) view.findViewById(ViewIds.tvOrderNumber);
        orderPriceText = (TextView) view.findViewById(ViewIds.tvOrderPrice);
        transportPriceText = (TextView) view.findViewById(ViewIds.tvTransportPrice);
        statusIcon = (ImageView) view.findViewById(ViewIds.ivTitle);
        pickupView = (RunnerDistanceView) view.findViewById(ViewIds.viewGet);
        deliveryView = (RunnerDistanceView) view.findViewById(ViewIds.viewGive);
        placeView = (RunnerDistanceView) view.findViewById(ViewIds.viewPlace);
        runnerDetailView = (RunnerDetailView) view.findViewById(ViewIds.viewRunnerDetail);
    }

    private void showFinished() {
        statusIcon.setImageResource(DrawableIds.ic_list_finish_2x);
        titleText.setText("已完成");
    }

    private void showNewOrder(Order order) {
        statusIcon.setImageResource(DrawableIds.ic_list_order);
        // Only mode 1 with the store flag at 0 and the runner flag at 1 gets the waiting title;
        // any other mode-1 case falls through to the generic title in the else branch.
        if (mode == 1 && storeRefuse == 0 && runnerRefuse == 1) {
            if (order.isSupermarket == 1) {
                titleText.setText("正在出货...");
            } else {
                titleText.setText("等待商家接单");
            }
            placeView.setVisibility(View.GONE);
            runnerDetailView.setVisibility(GONE);
        } else if (mode == 2) {
            Long now = System.currentTimeMillis();
            // Both bounds are strict, so a time exactly at the start or end counts as outside the
            // window and shows the making title.
            if (DateUtils.toMillis(order.spellOrderBeginTime) < now && DateUtils.toMillis(order.spellOrderEndTime) > now) {
                titleText.setText("正在拼单中");
            } else {
                titleText.setText("菜品制作中");
            }
            runnerDetailView.setVisibility(GONE);
            // Replaces the icon set at the top of this method, for mode 2 only.
            statusIcon.setImageResource(DrawableIds.ic_list_ing_2x);
        } else {
            titleText.setText("待接单");
        }
    }

    /**
     * mode is the one passed to bindOrder. Mode 0 shows the goods total without delivery.
     */
    private void showPrice(Order order, int mode) {
        if (mode == 0) {
            transportPriceText.setText("(不含配送费)");
            orderPriceText.setText("￥" + order.totalPrice);
        } else {
            // When express is 0 the label matches mode 0's excluded-fee text; otherwise the shown
            // total adds express to totalPrice.
            transportPriceText.setText(order.express == 0 ? "(不含配送费)" : "(含￥" + order.express +" 配送费)");
            orderPriceText.setText("￥" + (order.totalPrice + order.express));
        }
    }

    private void showMaking(Order order) {
        statusIcon.setImageResource(DrawableIds.ic_list_ing_2x);
        // Modes other than 0, 1 and 2 set no title here, so any title from an earlier bind stays.
        if (mode == 0) {
            titleText.setText("制作中");
        } else if (mode == 1) {
            titleText.setText("待取餐");
        } else if (mode == 2) {
            Long now = System.currentTimeMillis();
            if (DateUtils.toMillis(order.spellOrderBeginTime) < now && DateUtils.toMillis(order.spellOrderEndTime) > now) {
                titleText.setText("正在拼单中");
                // Overrides the visibility chosen by setOrderTypeVisible, so the runner panel
                // shows during the window even when the order has no runner.
                runnerDetailView.setVisibility(VISIBLE);
            } else {
                titleText.setText("菜品制作中");
                runnerDetailView.setVisibility(GONE);
            }
        }
    }

    private void showDelivering(Order order) {
        statusIcon.setImageResource(DrawableIds.ic_list_convey_2x);
        if (mode == 1) {
            titleText.setText("待配送");
        } else if (mode == 2) {
            titleText.setText("配送中");
            if (!TextUtils.isEmpty(order.refundId)) { // 有退款就不显示
                runnerDetailView.setVisibility(GONE);
            }
        } else {
            titleText.setText("配送中");
        }
    }

    private void setOrderTypeVisible(Order order) {
        // Mode 0 hides all three distance rows. The runner panel is shown and bound only when a
        // runner exists; otherwise its visibility is left as it was.
        if (mode == 0) {
            pickupView.setVisibility(View.GONE);
            deliveryView.setVisibility(View.GONE);
            placeView.setVisibility(View.GONE);
            // 显示配送员信息
            if (order.runner != null) {
                runnerDetailView.setVisibility(VISIBLE);
                runnerDetailView.bindOrder(order, 0);
            }
        } else if (mode == 1) {
            pickupView.setVisibility(View.VISIBLE);
            deliveryView.setVisibility(View.VISIBLE);
            placeView.setVisibility(View.GONE);
            runnerDetailView.setVisibility(GONE);
            pickupView.bindOrder(order, 0);
            deliveryView.bindOrder(order, 1);
            if (order.orderStatus == 3) { // 已完成
                pickupView.showFinished();
                deliveryView.showFinished();
            }
        } else if (mode == 2) {
            pickupView.setVisibility(View.GONE);
            deliveryView.setVisibility(View.GONE);
            // In status 1 the place row is hidden, but it is still bound on the next line.
            placeView.setVisibility(order.orderStatus == 1 ? View.GONE : View.VISIBLE);
            placeView.bindOrder(order, 2);
            // 显示配送员信息
            if (order.runner != null) {
                runnerDetailView.setVisibility(VISIBLE);
                runnerDetailView.bindOrder(order, 2);
            }
        }
    }

    /**
     * Reads the cached mode and refuse fields, so calling it before bindOrder uses their zero
     * defaults.
     */
    public void showStatus(Order order) {
        switch (order.orderStatus) {
            case 0:
                showNewOrder(order);
                break;
            case 1:
                showMaking(order);
                break;
            case 2:
                showDelivering(order);
                break;
            case 3:
                showFinished();
                break;
        }
    }

    public void bindOrder(Order order, int mode) {
        // Stored before the null check, so a null order still changes the mode that later
        // showStatus calls use.
        this.mode = mode;

        if (order != null) {
            storeRefuse = order.isStoreRefuse;
            runnerRefuse = order.isRunnerRefuse;
            setOrderTypeVisible(order);
            showStatus(order);
            showPrice(order, mode);

            urgentTag.setVisibility(order.isUrgent == 0 ? View.GONE : View.VISIBLE);
            // The add-order tag shows for any non-zero spellOrderId, negative values included.
            addOrderTag.setVisibility(order.spellOrderId != 0 ? View.VISIBLE : View.GONE);
            orderTimeText.setText(StringUtil.formatTime(order.createTime));
            orderNumberText.setText(StringUtil.toDisplayText(order.orderNumber));
        }
    }
}
