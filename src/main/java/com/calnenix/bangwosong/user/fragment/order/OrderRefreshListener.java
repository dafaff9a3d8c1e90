/*
 * Turns pull gestures on the order list into requests: pulling down reloads page 1, and pulling up
 * asks for the next page.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final OrderListFragment fragment;
	OrderRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	// Pull Down 刷新，调用第一页接口
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadOrders();
	}

	// Pull Up 刷新，调用下一页接口
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Example: at page 2 of 3, page 3 is loaded; at page 3 of 3, or with no list, nothing is
		// requested.
		if (fragment.page < fragment.totalPage && fragment.orders != null) {
			fragment.page += 1;
			fragment.loadOrders();
		}
	}
}
