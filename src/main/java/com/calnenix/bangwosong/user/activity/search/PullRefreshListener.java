/*
 * Drives paging for the results list. Pull-down always reloads page 1, and pull-up requests the
 * next page only while pages remain.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchFoodDetailActivity activity;

    PullRefreshListener(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.searchFood(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // currentPage and totalPages are written by SearchResultCallback; e.g. at page 2 of 3 this
        // requests page 3, and at 3 of 3 nothing is sent.
        if (activity.currentPage < activity.totalPages) {
            activity.searchFood(activity.currentPage + 1);
        }
    }
}
