/*
 * Receives a page of nearby group orders for SpellOrderFragment and writes it into the fragment's
 * adapter, page counters, tip banner and pull mode. The loadMore flag given at construction
 * decides whether the page is appended, with currentPage advanced, or replaces the list. Every
 * outcome first stops the loading indicator and the pull-to-refresh animation. Every failure or
 * null-data result leaves the adapter with an empty list and shows a message.
 */
package com.calnenix.bangwosong.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NearbySpellOrderCallback implements Callback {

    final SpellOrderFragment fragment;
    final boolean loadMore;

    NearbySpellOrderCallback(SpellOrderFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    public void handleResult(RequestListResult<SpellOrder> result, Response response) {
        // Runs before any branch, so the spinner and refresh header stop even when the result is
        // rejected.
        fragment.hideLoading();
        fragment.listView.onRefreshComplete();

        // Here a false return from handleListResult is the accepted-result path.
        if (!fragment.handleListResult(result)) {
            // Recomputed on each accepted response, so the pull-up check uses the latest totals
            // from the server.
            fragment.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);

            if (!TextUtils.isEmpty(result.tip)) {
                fragment.tipText.setText(result.tip);
                fragment.tipLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.tipLayout.setVisibility(View.GONE);
            }

            if (result.data == null) {
                fragment.showMessage("未找到附近拼单");
                fragment.adapter.setOrders(new ArrayList<SpellOrder>());
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Only load-more responses advance currentPage; a refresh keeps the page at 1, as
                // set by requestSpellOrders. Example: with currentPage 2, a load-more response for
                // page 3 appends it and currentPage becomes 3.
                if (loadMore == fragment.loadMoreFlag) {
                    fragment.adapter.addOrders(result.data);
                    fragment.currentPage += 1;
                } else {
                    fragment.adapter.setOrders(result.data);
                }
                fragment.adapter.notifyDataSetChanged();

                // 当 总页数 > 当前页数时, 开启上拉加载; 页数加载完成后, 关闭上拉加载
                if (fragment.currentPage < fragment.totalPages) {
                    fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    // Example: with currentPage 3 and totalPages 3, pull-up is turned off here, so
                    // SpellOrderRefreshListener gets no further load-more gestures.
                    fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // Covers a non-null but empty page, which would otherwise leave a blank list with
                // no message.
                if (fragment.adapter.getCount() == 0) {
                    fragment.adapter.setOrders(new ArrayList<SpellOrder>());
                    fragment.adapter.notifyDataSetChanged();
                    fragment.showMessage("暂无拼单数据");
                } else {
                    fragment.resetNoData();
                }
            }
        } else {
            fragment.showMessage("获取数据失败");
            fragment.adapter.setOrders(new ArrayList<SpellOrder>());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        fragment.hideLoading();
        fragment.listView.onRefreshComplete();

        fragment.adapter.setOrders(new ArrayList<SpellOrder>());
        fragment.adapter.notifyDataSetChanged();
        fragment.showMessage("获取数据失败");
        fragment.showError(retrofitError);
    }

    @Override
    public void success(Object object, Response response) {
        // Unchecked cast. This callback is only passed to listNearbySpellOrder, so the body is
        // taken to be a list result of SpellOrder.
        handleResult((RequestListResult<SpellOrder>) object, response);
    }
}
