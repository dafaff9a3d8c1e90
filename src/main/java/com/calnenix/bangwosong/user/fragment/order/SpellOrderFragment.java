/*
 * Lists the user's spell orders of one type in a pull-to-refresh list, fetched page by page.
 * loadSpellOrders starts each request, and SpellOrderCallback writes the results back into
 * adapter, page and totalPage. The order type survives recreation through the saved-instance
 * bundle, and every resume reloads the first page.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.SpellOrderAdapter;

public class SpellOrderFragment extends BaseFragment {
	PullToRefreshListView listView;
	SpellOrderAdapter adapter;

	/**
	 * Stays -1 unless setOrderType or a restored bundle supplies a value; a bundle without the key
	 * restores 1.
	 */
	private int orderType = -1;
	int page = 1, totalPage = 1;
	/**
	 * Boolean constants naming the two request kinds: true asks for the next page, false refreshes
	 * from the start.
	 */
	final Boolean loadMoreFlag = true;
	private final Boolean refreshFlag = false;

	private void restoreState(Bundle bundle) {
		if (bundle != null) {
			setOrderType(bundle.getInt("EXTRA_KEY_INT", 1));
		}
	}

	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.list_spell_order);
		adapter = new SpellOrderAdapter(getActivity(), orderType);
		listView.setAdapter(adapter);
	}

	void loadSpellOrders(boolean loadMore) {
		// A refresh restarts at page 1. A load-more asks for the next page, and the callback
		// advances page once it arrives.
		if (loadMore == refreshFlag) {
			page = 1;
		}
		// Example: with page 2, a load-more requests page 3 and leaves page at 2 until the reply
		// arrives.
		ApiClient.getRestService(getActivity()).listUserSpellOrder(loadMore ? page + 1 : page, orderType, new SpellOrderCallback(this, loadMore));
	}

	private void bindListeners() {
		listView.setOnRefreshListener(new SpellOrderRefreshListener(this));
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	@Override
	public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_spell_order, container);

		// restoreState must run before initViews, because the adapter is built with orderType.
		restoreState(savedInstanceState);

		initViews(view);
		bindListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadSpellOrders(refreshFlag);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that restoreState reads.
		outState.putInt("EXTRA_KEY_INT", orderType);
	}
}
