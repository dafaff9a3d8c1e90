/*
 * Applies one push-list response to the notification center's list state: the page count, the page
 * number, the adapter rows, the pull-to-refresh mode and the empty view. success casts the raw
 * body and passes it to handlePushList, and failure ends the refresh and reports the error. The
 * activity's pageNumber and totalPages are shared with NotifiCenterRefreshListener, which reads
 * them to decide whether a pull-up may load another page.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles one page of pushes. totalPages takes the page count, and loadMore decides whether
 * pageNumber advances.
 */
class NotifiCenterPushCallback implements Callback {
    final NotifiCenterActivity activity;
    final boolean loadMore;

    NotifiCenterPushCallback(NotifiCenterActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    public void handlePushList(RequestListResult<Push> result, Response response) {
        // The refresh animation is ended before checkListResult is consulted, so it also stops
        // when the result is rejected.
        activity.listView.onRefreshComplete();
        // When checkListResult returns true, nothing below runs and the current rows, mode and
        // empty view stay as they were.
        if (!activity.checkListResult(result)) {
            activity.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);
            if (result.data != null) {
                if (loadMore) {
                    // A replacing page leaves pageNumber unchanged; only a load-more page that
                    // carried data moves it on by one.
                    activity.pageNumber++;
                }
                // A load-more page is appended; any other page replaces the adapter contents.
                if (loadMore) {
                    activity.adapter.addPushes(result.data);
                } else {
                    activity.adapter.setPushes(result.data);
                }
                activity.adapter.notifyDataSetChanged();
                // With pageNumber 1 and totalPages 3, both pull directions stay on. At pageNumber
                // 3 only pull-down remains, so pull-up cannot ask for a page beyond the last.
                if (activity.pageNumber < activity.totalPages) {
                    activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } else {
                // Null data empties the list instead of keeping the old rows, and the pull mode is
                // left as it was.
                activity.adapter.setPushes(new ArrayList());
                activity.adapter.notifyDataSetChanged();
            }
            // This runs after either branch, so the empty view reflects the adapter once it has
            // been updated.
            if (activity.adapter.getCount() == 0) {
                activity.showNoData();
            } else {
                activity.hideNoData();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onRefreshComplete();
        activity.handleRetrofitError(error);
        // Rows loaded earlier stay on screen after a failure; the empty view appears only when
        // nothing was loaded before.
        if (activity.adapter.getCount() == 0) {
            activity.showNoData();
        }
    }

    @Override
    public void success(Object o, Response response) {
        // The callback is raw, so the body is cast to a RequestListResult of Push without a check.
        handlePushList((RequestListResult<Push>) o, response);
    }
}
