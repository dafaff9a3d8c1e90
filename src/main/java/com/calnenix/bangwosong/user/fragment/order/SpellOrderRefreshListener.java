/*
 * Maps pull gestures on the spell-order list to loads: pull-down refreshes from page 1, and
 * pull-up loads the next page only while page is below totalPage.
 */
package com.calnenix.bangwosong.user.fragment.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpellOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SpellOrderFragment fragment;

	SpellOrderRefreshListener(SpellOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadSpellOrders(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.totalPage > fragment.page) {
			fragment.loadSpellOrders(true);
		}
	}
}
