/*
 * Pull handler for the food list: pulling down reloads page 1 of the current category, and pulling
 * up requests the next page.
 */
package com.calnenix.bangwosong.user.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final FoodFragment owner;

    FoodRefreshListener(FoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadFoods(1, owner.currentTypeId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No request is made on the last page; FoodListCallback normally disables pull-up at that
        // point anyway.
        if (owner.currentPage < owner.totalPages) {
            owner.loadFoods(owner.currentPage + 1, owner.currentTypeId);
        }
    }
}
