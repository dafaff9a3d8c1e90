/*
 * Applies one page of refund orders to MineRefundActivity. It takes the page number and page count
 * from the result, expands the orders into list rows through OrderUtils, and either starts the
 * list afresh on page 1 or appends later pages. It then chooses between the empty view and a
 * pull-to-refresh mode from the adapter count and the page position. failure only hides loading
 * and reports the error.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.util.OrderUtils;
import com.calnenix.bangwosong.util.PageUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RefundListCallback implements Callback {
    final MineRefundActivity activity;

    RefundListCallback(MineRefundActivity activity) {
        this.activity = activity;
    }

    public void handleListResult(RequestListResult<Order> result, Response response) {
        activity.hideLoading();
        if (!activity.checkListResult(result)) {
            if (result.data != null) {
                // pageNumber is taken from the server's page field, not counted locally.
                activity.pageNumber = result.page;
                activity.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);
                // Page 1 replaces activity.orders and hands the new list to the adapter. Later
                // pages append to activity.orders, the list last passed to setOrders. A page of 0
                // or less neither replaces nor appends.
                if (activity.pageNumber == 1) {
                    activity.orders = OrderUtils.expandOrderItems(result.data);
                    activity.adapter.setOrders(activity.orders);
                } else if (activity.pageNumber > 1) {
                    activity.orders.addAll(OrderUtils.expandOrderItems(result.data));
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.onRefreshComplete();
            } else {
                // Null data clears the rows by giving the adapter a null list.
                activity.orders = null;
                activity.adapter.setOrders(activity.orders);
                activity.adapter.notifyDataSetChanged();
            }
            // The empty view is hidden first and shown again only when the adapter is empty, so
            // exactly one state remains.
            activity.hideNoData();
            if (activity.adapter.getCount() == 0) {
                activity.showNoData();
            } else if (activity.pageNumber >= activity.totalPages) {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // 关闭刷新
            if (activity.listView.isRefreshing()) {
                // This also covers the null-data branch, which does not end a running refresh
                // itself.
                activity.listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Rows and pull mode stay unchanged after a failure.
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object o, Response response) {
        // The body is cast to a RequestListResult of Order without a check.
        handleListResult((RequestListResult<Order>) o, response);
    }
}
