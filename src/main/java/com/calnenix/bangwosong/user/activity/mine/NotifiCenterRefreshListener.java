/*
 * Turns pull gestures on the notification list into push loads: pull-down reloads without
 * load-more, and pull-up loads more only while pages remain.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NotifiCenterRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NotifiCenterActivity activity;

    NotifiCenterRefreshListener(NotifiCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPushes(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With totalPages 2 and pageNumber 2 no request is made, and this listener does not end
        // the refresh itself.
        if (activity.totalPages > activity.pageNumber) {
            activity.loadPushes(true);
        }
    }
}
