/*
 * Stops SearchStoreActivity's pull-to-refresh spinner; it is posted with a delay when a search is
 * skipped because there is no keyword.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

class RefreshCompleteRunnable implements Runnable {
	final SearchStoreActivity activity;

	RefreshCompleteRunnable(SearchStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}
}
