/*
 * Shows the user's push messages in a pull-to-refresh list. It loads page 1 on creation and again
 * on each refresh. pageNumber tracks the last page loaded and totalPages starts at 1.
 * NotifiCenterPushCallback is told whether each request was a load-more.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.PushAdapter;

/**
 * 消息中心
 */
public class NotifiCenterActivity extends BaseActivity {

    int pageNumber = 1, totalPages = 1;
    /** 记录页的列表 */
    PullToRefreshListView listView;
    PushAdapter adapter;
    /** 是否开启下拉刷新 */
    private final boolean isPullEnabled = true;
    /** 是否开启上拉加载更多 */
    private final boolean isLoadMoreEnabled = false;

    /** 加载消息 */
    final void loadPushes(boolean isLoadMore) {
        // Load-more asks for the page after pageNumber; the callback advances pageNumber on its answer.
        if (!isLoadMore) {
            // A fresh load rewinds to page 1. A load-more leaves pageNumber alone and requests
            // pageNumber + 1, for example page 3 after two pages.
            pageNumber = 1;
        }
        ApiClient.getRestService(this).userListPush(isLoadMore ? pageNumber + 1 : pageNumber, new NotifiCenterPushCallback(this, isLoadMore));
    }

    /** 初始化标题栏 */
    private void initTitleBar() {
        headerView.setTitle(getString(R.string.title_notifi_center));
    }

    /** 初始化控件 */
    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.pushListView);
        adapter = new PushAdapter(this);
        listView.setAdapter(adapter);
    }

    /** 初始化单击监听器 */
    private void initListeners() {
        // Only a refresh listener is attached; rows have no click handling here.
        listView.setOnRefreshListener(new NotifiCenterRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifi_center);
        initTitleBar();
        initListView();
        initListeners();
        loadPushes(false);
    }

}
