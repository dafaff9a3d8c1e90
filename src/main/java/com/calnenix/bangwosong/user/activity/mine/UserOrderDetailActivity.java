/*
 * Shows one order's details: a header view and a footer view around the list of the order's items,
 * plus a title-bar button that depends on the order's state. onCreate builds the views. initData
 * then reads the order id and type from the intent, starts the detail request and attaches the
 * header, footer and adapter. The reply reaches bindOrder through UserOrderDetailCallback. The
 * button leads to the comment or refund screen, and their result codes decide whether to reload or
 * close.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calnenix.bangwosong.adapter.OrderItemAdapter;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.component.OrderFooterView;
import com.calnenix.bangwosong.component.OrderHeaderView;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.order.CommentActivity;
import com.calnenix.bangwosong.user.activity.order.RefundActivity;
import com.calnenix.bangwosong.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的订单详情的页面
 */
public class UserOrderDetailActivity extends BaseActivity {

    /** 订单详情的各部分数据 */
    private ListView listView;
    private OrderItemAdapter orderItemAdapter;
    /**
     * headerView is the title bar; orderHeaderView is the order header shown inside the list.
     */
    private OrderHeaderView orderHeaderView;
    private OrderFooterView footerView;
    /** 订单类型 */
    private int orderType;
    /**
     * Starts empty so the adapter has a list before the order arrives; bindOrder later swaps in
     * the order's own list.
     */
    private List<OrderItem> orderItems = new ArrayList<>();
    /** 订单Id */
    private int orderId = -1;

    /**
     * 加载订单
     *
     */
    private void loadOrder(int orderId) {
        // 检验Id
        if (orderId != -1) {
            // An orderId of -1, the default when the intent has no EXTRA_KEY_INT, sends no request
            // and leaves the list empty.
            showLoading();
            ApiClient.getRestService(this).orderDetail(orderId, new UserOrderDetailCallback(this));
        }
    }

    /** 绑定订单属性 */
    final void bindOrder(Order order) {
        if (order != null) {
            listView.setVisibility(View.VISIBLE);
            orderHeaderView.bindOrder(order, orderType);
            footerView.bindOrder(order, orderType);
            // Status 3 offers commenting unless a comment exists; every other status offers a
            // refund, subject to the checks below.
            if (order.orderStatus == 3) {
                // 订单已经完成，显示评论按钮,如果已经评论 ，隐藏评论按钮
                if (order.isComment == 1) {
                    headerView.hideRightButton();
                } else {
                    headerView.setRightButton("点评", new OrderCommentClickListener(this, order));
                }
            } else {
                // 已经申请退款或在拼单时间内,隐藏退款按钮
                boolean isRefundTime = false;
                Long now = System.currentTimeMillis();
                // Hides the refund button only while now lies strictly between the spell-order
                // begin and end times. With begin 1000 and end 2000, now 1500 hides it, but now
                // 2000 does not.
                if (DateUtils.toMillis(order.spellOrderBeginTime) < now
                        && DateUtils.toMillis(order.spellOrderEndTime) > now) {
                    isRefundTime = true;
                }

                if (order.isApplyRefund == 1 || isRefundTime) {
                    headerView.hideRightButton();
                } else {
                    headerView.setRightButton("申请退款", new OrderRefundClickListener(this, order));
                }
            }

            // 商品等其它的部分
            if (order.orderItems != null) {
                this.orderItems = order.orderItems;
                orderItemAdapter.setItems(this, orderItems);
                orderItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /** 初始化控件 */
    private void setupViews() {
        listView = (ListView) findViewById(R.id.list);

        Long now = System.currentTimeMillis();
        // The end time comes from an int extra, defaulting to 0, and is converted by
        // DateUtils.toMillis. The spell-order title is used only while that end time is in the
        // future.
        Long endTime = DateUtils.toMillis(getIntent().getIntExtra("EXTRA_KEY_END_TIME", 0));
        if (endTime > now) {
            headerView.setTitle("拼单详情");
        } else {
            headerView.setTitle("订单详情");
        }
        orderHeaderView = new OrderHeaderView(this);
        footerView = new OrderFooterView(this);
        orderItemAdapter = new OrderItemAdapter();
    }

    /** 初始化数据 */
    private void initData() {
        // 初始化ID
        orderId = getIntent().getIntExtra("EXTRA_KEY_INT", -1);
        this.orderType = getIntent().getIntExtra("EXTRA_TAG", 0);
        loadOrder(orderId);
        // Header and footer are added before setAdapter. loadOrder's Retrofit callback answers
        // later, so its reply binds into views that are already attached.
        listView.addHeaderView(orderHeaderView);
        listView.addFooterView(footerView);
        orderItemAdapter.setItems(this, orderItems);
        listView.setAdapter(orderItemAdapter);
    }

    public void goComment(Order order) {
        if (order.id != null) {
            Intent intent = new Intent();
            intent.setClass(this, CommentActivity.class);
            // A null id skips the launch; a non-numeric id makes Integer.valueOf throw
            // NumberFormatException.
            intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(order.id));
            startActivityForResult(intent, 10086);
        }
    }

    public void goRefund(Order order) {
        if (order.id != null) {
            Intent intent = new Intent();
            intent.setClass(this, RefundActivity.class);
            intent.putExtra("EXTRA_KEY_INT", Integer.valueOf(order.id));
            startActivityForResult(intent, 10086);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For either child screen, result 10086 reloads this order and 10085 closes this screen;
        // any other result does nothing.
        if (requestCode == 10086 && resultCode == 10086) {
            loadOrder(this.orderId);

        } else if (requestCode == 10086 && resultCode == 10085) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setupViews();
        initData();
    }

}
