package com.calnenix.bangwosong.user.activity.bookfood;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * StoreNearbyActivity 的刷新监听器
 */
class StoreNearbyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final StoreNearbyActivity activity;

    StoreNearbyRefreshListener(StoreNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads the list without appending, so it replaces what is shown.
        activity.loadStores(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // More pages load only while the page counter has not passed the page count.
        if (activity.pageCount >= activity.page){
            activity.loadStores(true);
        }
    }
}
