/*
 * Retrofit callback for StoreNearbyActivity's store list. The append flag, fixed at construction,
 * decides whether a page of data is added to the adapter or replaces its contents. On success it
 * stops the refresh and loading states, lets checkListResult reject the result, recomputes
 * pageCount, advances page, sets the pull modes and shows or hides hintView by the adapter's
 * count. On failure it stops those states and passes the error to the activity.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * StoreNearbyActivity 的餐厅列表回调
 */
class StoreNearbyStoreCallback implements Callback{

    final StoreNearbyActivity activity;

    final boolean append;

    StoreNearbyStoreCallback(StoreNearbyActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    public void handleResult(RequestListResult<Store> result, Response response){
        activity.listView.onRefreshComplete();
        activity.hideLoading();
        // A rejected result leaves page, the pull modes and hintView as they were.
        if (activity.checkListResult(result)) {
            return;
        }
        activity.pageCount = PageUtil.getPageCount(result.totalCount, result.pageSize);
        if (result.data != null){
            // page advances only when data arrived, so it then names the next page to fetch;
            // StoreNearbyRefreshListener loads more only while pageCount >= page.
            activity.page ++;
            if (append) {
                // Unlike the replace branch, the append branch does not call notifyDataSetChanged
                // here.
                activity.adapter.addStores(result.data);
            } else {
                activity.adapter.setStores(result.data);
                activity.adapter.notifyDataSetChanged();
            }

            // Example: with pageCount 3, loading page 3 moves page to 4, so only pull-down stays
            // enabled.
            if (activity.page <= activity.pageCount) {
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }else {
            activity.adapter.setStores(new ArrayList<Store>());
            activity.adapter.notifyDataSetChanged();
        }
        // The hint follows the adapter's total count, so an empty appended page keeps the hint
        // hidden while earlier stores remain.
        if (activity.adapter.getCount() == 0) {
            activity.hintView.setVisibility(View.VISIBLE);
        } else {
            activity.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onRefreshComplete();
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        handleResult((RequestListResult<Store>) result, response);
    }
}
