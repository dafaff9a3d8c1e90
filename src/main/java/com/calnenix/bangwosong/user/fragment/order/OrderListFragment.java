/*
 * Shows the user's orders of one type in a pull-to-refresh list, paged from the server. The
 * fragment owns the state (page, totalPage, orders, adapter, views) that OrderListCallback,
 * OrderRefreshListener and OrderItemClickListener read and write. createContentView builds views,
 * then the adapter, then the listeners, and onResume loads page 1.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.mine.UserOrderDetailActivity;
import com.calnenix.bangwosong.user.adapter.OrderStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {

	ImageView emptyView;
	PullToRefreshListView listView;
	OrderStatusAdapter adapter;

	/**
	 * orderType is set in initAdapter from the argument index plus one; page is the last requested
	 * page and totalPage comes from the latest reply.
	 */
	int orderType = 1, page = 1, totalPage;
	List<Order> orders = new ArrayList<Order>();

	private void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.list);
		emptyView = (ImageView) view.findViewById(R.id.emptyView);

		adapter = new OrderStatusAdapter();
	}

	void openOrderDetail(Order order) {
		Intent intent = new Intent(getActivity(), UserOrderDetailActivity.class);
		// order.id is a string, so Integer.parseInt throws NumberFormatException if it is not a
		// decimal integer.
		intent.putExtra("EXTRA_KEY_INT", Integer.parseInt(order.id));
		intent.putExtra("EXTRA_TAG", 2);
		startActivity(intent);
	}

	private void initAdapter() {
		Bundle bundle = getArguments();
		// getArguments must be non-null here. Argument 0 gives orderType 1, argument 1 gives 2,
		// and so on.
		orderType = bundle.getInt("EXTRA_KEY_INT") + 1;

		adapter.setOrders(orders, orderType);
		listView.setAdapter(adapter);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		listView.setOnRefreshListener(new OrderRefreshListener(this));
	}

	final void loadOrders() {
		showLoading();
		// The reply arrives in a new OrderListCallback, which hides the loading indicator and
		// updates the list.
		ApiClient.getRestService(getActivity()).listUserOrder(page, orderType,
				new OrderListCallback(this));
	}

	@Override
	public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, container);

		initViews(view);
		// initAdapter uses the list view and adapter created by initViews, so this order is
		// needed.
		initAdapter();
		bindListeners();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		// Reloads on every resume from page 1, so data is fresh after returning from the detail
		// screen and the pages already shown are not appended twice.
		page = 1;
		loadOrders();
		super.onResume();
	}
}
