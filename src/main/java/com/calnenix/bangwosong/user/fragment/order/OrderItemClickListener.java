/*
 * Routes a tap on an order-list row to the owning fragment, which opens the detail screen for the
 * adapter item at that position.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderListFragment fragment;
	OrderItemClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Order order = (Order) parent.getAdapter().getItem(position);
		// A null item from the adapter is skipped, so no screen opens.
		if (order != null) {
			fragment.openOrderDetail(order);
		}
	}

}
