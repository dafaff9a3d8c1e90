package com.calnenix.bangwosong.user.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the packages from page 1.
 */
class VipRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final VipActivity activity;

    VipRefreshListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before loading, because VipListCallback reads page to choose between replacing and
        // appending.
        activity.page = 1;
        activity.loadVipList();
    }
}
