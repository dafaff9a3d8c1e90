/*
 * Handles the asynchronous response to SearchFoodDetailActivity.searchFood. On success it copies
 * paging data into the activity, fills or extends the list adapter, toggles the no-data view and
 * sets which pull directions stay active. On failure it hides loading, hands the error to the
 * activity and ends any pull-to-refresh animation.
 */
package com.calnenix.bangwosong.user.activity.search;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SearchResultCallback implements Callback {
    final SearchFoodDetailActivity activity;

    SearchResultCallback(SearchFoodDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResult(RequestListResult<Food> result, Response response) {
        activity.hideLoading();
        // The rows are updated only when checkListResult(result) returns false.
        if (!activity.checkListResult(result)) {
            if (result != null) {
                // The server's page number becomes the activity's current page, which
                // PullRefreshListener uses for its next request.
                activity.currentPage = result.page;
                activity.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);
                if (result.data != null) {
                    ArrayList<Food> goods = result.data;
                    // Page 1 goes to setFoods and any later page to replaceFoods; a reported page
                    // of 0 or below matches neither.
                    if (activity.currentPage == 1) {
                        activity.adapter.setFoods(goods);
                    }
                    if (activity.currentPage > 1) {
                        activity.adapter.replaceFoods(goods);
                    }
                } else {
                    // A missing data list empties the rows on page 1 and leaves them as they are
                    // on later pages.
                    if (activity.currentPage == 1) {
                        activity.adapter.setFoods(new ArrayList<Food>());
                    }
                }
                activity.adapter.notifyDataSetChanged();
                // The no-data view depends on the adapter's total rows, not on this response
                // alone.
                if (activity.adapter.getCount() == 0) {
                    activity.showNoData();
                } else {
                    activity.hideNoData();
                }
                // On the last page only pull-down stays active; e.g. page 2 of 3 keeps BOTH, and
                // page 3 of 3 switches. With totalPages 0, any page counts as last.
                if (activity.currentPage >= activity.totalPages) {
                    activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // Ends the refresh animation whether the request came from a pull gesture or from
                // onCreate.
                activity.listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void success(Object object, Response response) {
        //noinspection unchecked
        handleResult((RequestListResult<Food>)object, response);
    }
}
