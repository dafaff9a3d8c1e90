/*
 * Retrofit callback that applies one page of the category store list to CategoryStoreActivity. On
 * success it clears the loading and refresh states, lets checkListResult reject the result,
 * advances pageNum, recomputes pageCount, then either replaces or extends the adapter's stores and
 * sets the pull modes, or empties the list and shows the no-data view. On failure it clears the
 * same states and passes the error to the activity.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * CategoryStoreActivity的餐厅列表回调
 */
class CategoryStoreCallback implements Callback{

    final CategoryStoreActivity activity;
    CategoryStoreCallback(CategoryStoreActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestListResult<Store> result, Response response){
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        // When checkListResult returns true, pageNum is left unchanged, so the next load asks for
        // the same page again.
        if (activity.checkListResult(result)) {
            return;
        }

        // Before this increment pageNum is the page that was just loaded.
        activity.pageNum ++;
        // For example, with 3 pages, loading page 3 leaves pageNum at 4, allowing only pull-down.
        activity.pageCount = PageUtil.getPageCount(result.totalCount, result.pageSize);
        if (result.data != null){
            // A pageNum of 2 here means page 1 was just loaded, as after the pull-down reset, so
            // the list is replaced instead of appended.
            if (activity.pageNum == 2) {
                activity.adapter.setStores(result.data);
            } else {
                activity.adapter.addStores(result.data);
            }

            // pageNum 已是下一页的页码
            if (activity.pageNum <= activity.pageCount) {
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            activity.hideNoData();
            activity.adapter.notifyDataSetChanged();
        }else {
            // A null data list empties the adapter and shows the no-data view, even though pageNum
            // has already advanced.
            activity.adapter.setStores(new ArrayList<Store>());
            activity.adapter.notifyDataSetChanged();

            activity.showNoData();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        // Casts the untyped Retrofit result so handleResult can read its paging fields and its
        // Store list.
        handleResult((RequestListResult<Store>) result, response);
    }
}
