/*
 * Applies one server reply for the spell-order list to SpellOrderFragment's adapter, page counter
 * and pull-to-refresh mode. Each request gets its own instance, whose loadMore flag decides
 * whether the reply is appended as the next page or replaces the list. Empty results show a
 * message instead of rows.
 */
package com.calnenix.bangwosong.user.fragment.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.util.PageUtil;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SpellOrderCallback implements Callback {
	final SpellOrderFragment fragment;
	final boolean loadMore;

	SpellOrderCallback(SpellOrderFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	public void handleSpellOrders(RequestListResult<SpellOrder> result, Response response) {
		// The refresh indicator is stopped first, so it ends on every success path, including
		// handled results.
		fragment.listView.onRefreshComplete();
		if (fragment.handleListResult(result)) {
			ToastUtils.showToast(fragment.getActivity(), result.message);
		} else {
			fragment.totalPage = PageUtil.getPageCount(result.totalCount, result.pageSize);
			if (result.data == null) {
				fragment.showMessage("未找到附近拼单");
				fragment.adapter.setOrders(new ArrayList<SpellOrder>());
				fragment.adapter.notifyDataSetChanged();
			} else {
				// loadMoreFlag is true, so this branch runs for load-more replies. page advances
				// only now, after the data arrives, matching loadSpellOrders requesting page + 1.
				if (loadMore == fragment.loadMoreFlag) {
					fragment.adapter.addOrders(result.data);
					fragment.page += 1;
				} else {
					fragment.adapter.setOrders(result.data);
				}
				fragment.adapter.notifyDataSetChanged();
				// Example: after appending page 2 of 3, page is 2 and stays below 3, so pull-up
				// remains enabled.
				if (fragment.page < fragment.totalPage) {
					fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				// A non-null but empty list also ends with the no-result message.
				if (fragment.adapter.getCount() == 0) {
					fragment.adapter.setOrders(new ArrayList<SpellOrder>());
					fragment.adapter.notifyDataSetChanged();
					fragment.showMessage("未找到附近拼单");
				} else {
					fragment.resetNoData();
				}
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		fragment.showError(error);
		fragment.listView.onRefreshComplete();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object model, Response response) {
		// The cast assumes the service delivers a RequestListResult of SpellOrder.
		handleSpellOrders((RequestListResult<SpellOrder>) model, response);
	}
}
