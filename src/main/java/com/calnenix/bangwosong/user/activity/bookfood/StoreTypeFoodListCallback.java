/*
 * Retrofit callback that loads a page of foods into StoreTypeActivity. The page number reported by
 * the server decides whether the adapter's foods are replaced (page 1) or extended (later pages).
 * totalPages, derived from totalCount and pageSize, decides whether pull-up stays enabled. The
 * callback also shows the cart summary once data arrives, shows or hides the no-data view by the
 * adapter's count, and stores the resulting refresh mode in refreshMode.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description: 获取Food列表回调
 */
class StoreTypeFoodListCallback implements Callback{

    final StoreTypeActivity activity;
    
    StoreTypeFoodListCallback(StoreTypeActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestListResult<Food> result, Response response){
        activity.hideLoading();
        // A rejected result still ends the refresh animation but leaves page, totalPages and the
        // list unchanged.
        if (activity.checkListResult(result)) {
            activity.listView.onRefreshComplete();
            return;
        }

        // page is taken from the response rather than incremented locally, so the list follows
        // whatever page the server reports.
        activity.page = result.page;
        activity.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);
        if (result.data != null) {
            activity.summaryLayout.setVisibility(View.VISIBLE);
            activity.foods = result.data;
            if (activity.page == 1) {
                activity.adapter.setFoods(activity.foods);
            } else if (activity.page > 1) {
                activity.adapter.addFoods(activity.foods);
            }

            activity.adapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
        } else {
            activity.adapter.setFoods(new ArrayList<Food>());
            activity.adapter.notifyDataSetChanged();
        }

        if (activity.adapter.getCount() == 0) {
            activity.showNoData();
        } else {
            activity.hideNoData();
        }

        // Example: page 3 with totalPages 3 allows only pull-down; page 2 of 3 keeps pull-up
        // enabled for page 3.
        if (activity.page >= activity.totalPages) {
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        activity.listView.onRefreshComplete();
        // The mode is read back after onRefreshComplete, so refreshMode matches the mode the list
        // ended with.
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
