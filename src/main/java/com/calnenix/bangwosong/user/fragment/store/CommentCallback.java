/*
 * Applies a server reply for a store's comment list to StoreCommentFragment. Each request gets its
 * own instance. Its loadMore flag decides whether the comments are appended and page advanced, or
 * replace the list with page reset to 1. The pull-to-refresh mode is then set by comparing page
 * with totalPage.
 */
package com.calnenix.bangwosong.user.fragment.store;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.util.PageUtil;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentCallback implements Callback {
	final StoreCommentFragment fragment;
	final boolean loadMore;

	CommentCallback(StoreCommentFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	public void handleComments(RequestListResult<Comment> result, Response response) {
		fragment.listView.onRefreshComplete();
		if (fragment.handleListResult(result)) {
			ToastUtils.showToast(fragment.getActivity(), result.message);
		} else if (result.data == null) {
			fragment.commentAdapter.setComments(new ArrayList<Comment>());
			fragment.commentAdapter.notifyDataSetChanged();
			if (fragment.isAdded())
				fragment.showNoDataMessage();
		} else {
			fragment.totalPage = PageUtil.getPageCount(result.totalCount, result.pageSize);
			fragment.resetNoData();
			if (loadMore) {
				fragment.commentAdapter.addComments(result.data);
				// page counts the pages already shown, so it rises only after the extra page
				// arrives; loadComments asked for page + 1.
				fragment.page += 1;
			} else {
				fragment.commentAdapter.setComments(result.data);
				fragment.page = 1;
			}
			fragment.commentAdapter.notifyDataSetChanged();
			// Example: page 1 of totalPage 3 keeps pull-up enabled; page 3 of 3 leaves only
			// pull-down.
			if (fragment.page < fragment.totalPage) {
				fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		// On failure only the refresh indicator is stopped; the list is left as it was.
		fragment.listView.onRefreshComplete();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object model, Response response) {
		handleComments((RequestListResult<Comment>) model, response);
	}
}
