/*
 * Lists refund records page by page in a pull-to-refresh list and opens a detail screen for a
 * tapped record. onCreate loads page 1 of order type 1 through resetAndLoad. Pulling down reloads
 * from page 1; pulling up asks for the next page while pages remain. The detail screen class is a
 * settable field, so openRefundDetail does nothing until setDetailActivity has run.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.order.RefundDetailActivity;
import com.calnenix.bangwosong.user.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款记录页面
 *
 */
public class MineRefundActivity extends BaseActivity {

    PullToRefreshListView listView;
    OrderAdapter adapter;
    /**
     * pageNumber is the page to request next. totalPages starts at 0, so pull-up loading stays off
     * until it is raised above pageNumber.
     */
    int pageNumber = 1, totalPages;
    List<Order> orders = new ArrayList<Order>();
    int orderType;
    private Class detailActivity;

    /** 加载退款订单 */
    void loadRefunds(int type) {
        // The loading indicator shows only while the list is empty, so refreshes and later pages
        // load without it.
        if (adapter.getCount() == 0) {
            showLoading();
        }
        ApiClient.getRestService(this).listRefund(type, pageNumber, new RefundListCallback(this));
    }

    /** 打开退款详情 */
    void openRefundDetail(Order order) {
        if (this.detailActivity != null) {
            Intent intent = new Intent(this, this.detailActivity);
            // order.id is a string parsed as an int, so a non-numeric id throws
            // NumberFormatException.
            intent.putExtra("EXTRA_KEY_INT", Integer.parseInt(order.id));
            intent.putExtra("type", orderType);
            // Order type maps to the detail tag: 1 gives 2, 3 gives 1, and any other value gives
            // 0.
            if (orderType == 1) {
                intent.putExtra("EXTRA_TAG", 2);
            } else if (orderType == 3) {
                intent.putExtra("EXTRA_TAG", 1);
            } else {
                intent.putExtra("EXTRA_TAG", 0);
            }
            startActivity(intent);
        }
    }

    /** 初始化标题栏 */
    private void initTitleBar() {
        headerView.setTitle("退款记录");
    }

    /** 初始化控件 */
    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.refundListView);
        adapter = new OrderAdapter();
        listView.setAdapter(adapter);
    }

    /** 初始化单击监听器 */
    private void initListeners() {
        listView.setOnItemClickListener(new RefundItemClickListener(this));
        listView.setOnRefreshListener(new RefundRefreshListener(this));
    }

    protected void setDetailActivity(Class clazz) {
        this.detailActivity = clazz;
    }

    protected void resetAndLoad() {
        this.orderType = 1;
        loadRefunds(orderType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_refund);
        initTitleBar();
        initListView();
        initListeners();
        checkLogin();
        resetAndLoad();
        setDetailActivity(RefundDetailActivity.class);
    }

}
