/*
 * Drives MineRefundActivity's paging. Pulling down restarts at page 1; pulling up requests the
 * following page while pageNumber is below totalPages.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MineRefundActivity activity;

    RefundRefreshListener(MineRefundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNumber = 1;
        // An orderType of 0 sends no request; resetAndLoad sets it to 1.
        if (activity.orderType != 0) {
        	activity.loadRefunds(activity.orderType);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.pageNumber < activity.totalPages) {
            if (activity.orders != null) {
                // Advanced before the request: with totalPages 3 and pageNumber 2, a pull asks for
                // page 3, and later pulls stop.
                activity.pageNumber += 1;
                if (activity.orderType != 0) {
                    activity.loadRefunds(activity.orderType);
                }
            }
        }
    }

}
