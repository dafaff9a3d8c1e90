/*
 * Handles the server reply for one page of the user's order list and writes it into the fragment's
 * shared state: page, totalPage, orders and the adapter. Page 1 replaces the list, later pages
 * append to it, and a reply without data clears it. Afterwards the pull-to-refresh mode is chosen
 * from how many pages remain, so pull-up is offered only while more pages exist.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.OrderUtils;
import com.calnenix.bangwosong.util.PageUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderListCallback implements Callback {

	final OrderListFragment fragment;
	OrderListCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	public void handleOrderList(RequestListResult<Order> result, Response response) {
		fragment.hideLoading();
		// When handleListResult returns true the method stops here, and the list keeps its
		// previous contents and mode.
		if (fragment.handleListResult(result))
			return;
		
		if (result.data != null) {
			fragment.page = result.page;
			fragment.totalPage = PageUtil.getPageCount(result.totalCount, result.pageSize);

			// Orders pass through OrderUtils.expandOrderItems before display. Page 1 builds a new
			// list and hands it to the adapter, while later pages append to fragment.orders.
			if (fragment.page == 1) {
				fragment.orders = OrderUtils.expandOrderItems(result.data);
				fragment.adapter.setOrders(fragment.orders, fragment.orderType);
			} else if (fragment.page > 1) {
				fragment.orders.addAll(OrderUtils.expandOrderItems(result.data));
			}
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
		} else {
			fragment.orders = null;
			fragment.adapter.setOrders(null, fragment.orderType);
			fragment.adapter.notifyDataSetChanged();
		}

		// 显示空白图片或重设刷新模式
		fragment.emptyView.setVisibility(View.GONE);
		// Example: page 2 of totalPage 2 leaves only pull-down; page 1 of 3 enables both
		// directions.
		if (fragment.adapter.getCount() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		} else if (fragment.page >= fragment.totalPage) {
			fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		if (fragment.listView.isRefreshing()) {
			fragment.listView.onRefreshComplete();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		fragment.hideLoading();
		fragment.showError(error);
		fragment.listView.onRefreshComplete();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object model, Response response) {
		// The cast assumes the service delivers a RequestListResult of Order.
		handleOrderList((RequestListResult<Order>) model, response);
	}
}
