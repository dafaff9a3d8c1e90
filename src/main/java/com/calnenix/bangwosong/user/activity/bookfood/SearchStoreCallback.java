/*
 * Applies a store-search reply to SearchStoreActivity. It records the page and page count,
 * replaces or extends the adapter's list, toggles the no-data view and decides whether pull-up
 * loading is allowed. Success, early return and failure all end by stopping the list's refresh
 * spinner.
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

class SearchStoreCallback implements Callback {
	final SearchStoreActivity activity;

	SearchStoreCallback(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object result, Response response) {
		handleResult((RequestListResult<Store>) result, response);
	}

	public void handleResult(RequestListResult<Store> result, Response response) {
		activity.hideLoading();

		// When checkListResult returns true, handling stops after stopping the spinner, and page
		// and pageCount keep their previous values.
		if (activity.checkListResult(result)) {
			activity.listView.onRefreshComplete();
			return;
		}
		activity.page = result.page;
		activity.pageCount = PageUtil.getPageCount(result.totalCount,
				result.pageSize);
		if (result.data != null) {
			ArrayList<Store> datas = result.data;

			// Page 1 replaces the list and later pages append to it; when data is null, only page
			// 1 clears the list.
			if (activity.page == 1) {
				// 下拉刷新
				activity.adapter.setStores(datas);
			} else if (activity.page > 1) {
				// 加载更多
				activity.adapter.addStores(datas);
			}
			activity.adapter.notifyDataSetChanged();
		} else if (activity.page == 1) {
			activity.adapter.setStores(new ArrayList<Store>());
			activity.adapter.notifyDataSetChanged();
		}

		if (activity.adapter.getCount() == 0) {
			activity.showNoData();
		} else {
			activity.hideNoData();
		}
		// On the last page only pull-down stays enabled. For example, page 2 of 3 keeps BOTH so
		// that a pull-up can fetch page 3.
		if (activity.page >= activity.pageCount) {
			activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		activity.listView.onRefreshComplete();
	}

	@Override
	public void failure(RetrofitError error) {
		activity.hideLoading();
		activity.handleRetrofitError(error);
		activity.listView.onRefreshComplete();
	}
}
