/*
 * Shows a store's comments in a pull-to-refresh list loaded page by page. loadComments sends each
 * request, and CommentCallback writes the reply into commentAdapter, page and totalPage. The first
 * page loads in createContentView only if setStoreId gave a nonzero id, and page, totalPage,
 * storeId and the shown comments are saved and restored across recreation.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.CommentAdapter;

import java.io.Serializable;
import java.util.List;

public class StoreCommentFragment extends BaseFragment {
	PullToRefreshListView listView;
	CommentAdapter commentAdapter;

	private int storeId;
	/**
	 * page is the number of pages shown so far; totalPage comes from the last reply and defaults
	 * to 1.
	 */
	int page = 1, totalPage = 1;

	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.list_comment);
		commentAdapter = new CommentAdapter(getActivity());
		listView.setAdapter(commentAdapter);
	}

	void loadComments(boolean loadMore) {
		// A load-more asks for page + 1 and a refresh always asks for page 1; page itself changes
		// only in CommentCallback. Example: with 2 pages shown, pull-up requests page 3.
		ApiClient.getRestService(getActivity()).listComment(loadMore ? page + 1 : 1, storeId, new CommentCallback(this, loadMore));
	}

	private void bindListeners() {
		listView.setOnRefreshListener(new CommentRefreshListener(this));
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	@Override
	public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_comment, container);

		initViews(view);
		bindListeners();

		// Without a store id no request is made and the list stays empty.
		if (storeId != 0) {
			loadComments(false);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The keys read here match those written in onSaveInstanceState.
		if (savedInstanceState != null) {
			totalPage = savedInstanceState.getInt("EXTRA_KEY_TOTAL_PAGE");
			page = savedInstanceState.getInt("EXTRA_KEY_PAGE");
			storeId = savedInstanceState.getInt("EXTRA_KEY_STORE_ID");
			List<Comment> list = (List<Comment>) savedInstanceState.getSerializable("EXTRA_KEY_LIST");
			commentAdapter.setComments(list);
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("EXTRA_KEY_PAGE", page);
		outState.putInt("EXTRA_KEY_TOTAL_PAGE", totalPage);
		outState.putInt("EXTRA_KEY_STORE_ID", storeId);
		// getComments must return a Serializable list, or this cast throws ClassCastException.
		outState.putSerializable("EXTRA_KEY_LIST", (Serializable) commentAdapter.getComments());
	}
}
