/*
 * Maps the search list's pull gestures to searches: pull-down restarts from page 1, and pull-up
 * asks for the page after the last one loaded.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchStoreRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchStoreActivity activity;

	SearchStoreRefreshListener(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.searchStores(activity.page);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up does not change page itself. SearchStoreCallback advances it from the reply, so
		// a failed request retries the same page.
		if (activity.page <= activity.pageCount) {
			activity.searchStores(activity.page + 1);
		}
	}
}
