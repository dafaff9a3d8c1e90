/*
 * Maps pull gestures on the category store list to loads. Pull-down resets the activity's pageNum
 * to 1 before loading, while pull-up loads without touching pageNum, which CategoryStoreCallback
 * advances after each accepted page.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * CategoryStoreActivity 的刷新监听器
 */
class CategoryStoreRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>{
    final CategoryStoreActivity activity;

    CategoryStoreRefreshListener(CategoryStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Resetting to 1 makes CategoryStoreCallback see pageNum 2 after the load, so it replaces
        // the list instead of appending to it.
        activity.pageNum = 1;
        activity.loadStores();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.loadStores();
    }
}
