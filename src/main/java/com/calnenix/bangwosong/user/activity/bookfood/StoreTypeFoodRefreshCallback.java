/*
 * Retrofit callback for refreshes of StoreTypeActivity's food list. It follows the same steps as
 * StoreTypeFoodListCallback, but it ends the refresh animation before checking the result and
 * never touches the cart summary layout.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description: 获取Food列表刷新回调
 */
class StoreTypeFoodRefreshCallback implements Callback{

    final StoreTypeActivity activity;

    StoreTypeFoodRefreshCallback(StoreTypeActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestListResult<Food> result, Response response){
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        // Because onRefreshComplete has already run, a rejected result can return without further
        // cleanup.
        if (activity.checkListResult(result)) {
            return;
        }

        // The page number comes from the response, so a page-1 reply replaces the list and later
        // pages append to it.
        activity.page = result.page;
        activity.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);

        if (result.data != null) {
            activity.foods = result.data;
            if (activity.page == 1) {
                activity.adapter.setFoods(activity.foods);
            } else if (activity.page > 1) {
                activity.adapter.addFoods(activity.foods);
            }

            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.setFoods(new ArrayList<Food>());
            activity.adapter.notifyDataSetChanged();
        }

        // An empty first page shows the no-data view; an empty later page does not, because the
        // earlier foods remain.
        if (activity.adapter.getCount() == 0) {
            activity.showNoData();
        } else {
            activity.hideNoData();
        }

        // Example: page 1 with totalPages 1 disables pull-up; page 1 of 2 enables it.
        if (activity.page >= activity.totalPages) {
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        activity.listView.onRefreshComplete();
        // refreshMode is read from the list after the mode has been set, so it records the final
        // mode.
        activity.refreshMode = activity.listView.getMode();
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void success(Object result, Response response) {
        handleResult((RequestListResult<Food>) result, response);
    }
}
