/*
 * Pull handler for the store list: pulling down reloads the home data and categories, and pulling
 * up requests nothing.
 */
package com.calnenix.bangwosong.user.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BookFoodFragment owner;

    HomeRefreshListener(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadHomeData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
