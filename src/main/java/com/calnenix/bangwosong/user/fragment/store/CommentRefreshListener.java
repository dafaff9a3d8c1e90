/*
 * Maps pull gestures on the comment list to loads: pull-down reloads page 1, and pull-up requests
 * the next page.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final StoreCommentFragment fragment;

	CommentRefreshListener(StoreCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadComments(false);
		// Pull-up stays off during a reload until CommentCallback enables it again because more
		// pages remain.
		fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadComments(true);
	}
}
