/*
 * Handles the server reply for a page of VIP packages. Every outcome first stops the loading and
 * pull-to-refresh indicators. A usable result then fills the adapter, replacing or appending by
 * activity.page, and the no-data view follows the merged count. A failure only stops the
 * indicators and hands the error to the activity.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Vip;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Page 1 replaces the packages, a later page is appended.
 */
class VipListCallback implements Callback {
    final VipActivity activity;

    VipListCallback(VipActivity activity) {
        this.activity = activity;
    }

    public void handleVipList(RequestListResult<Vip> result, Response response) {
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        // When checkListResult returns true, the adapter and the no-data view are left unchanged.
        if (!activity.checkListResult(result)) {
            // VipRefreshListener sets page to 1 before reloading, so a pull-down replaces the
            // list.
            if (activity.page == 1) {
                activity.adapter.setVips(result.data);
            } else {
                activity.adapter.addVips(result.data);
            }
            activity.adapter.notifyDataSetChanged();
            // Counted after the merge, so an empty later page keeps the earlier rows and the
            // no-data view stays hidden.
            if (activity.adapter.getCount() == 0) {
                activity.showNoData();
            } else {
                activity.hideNoData();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.listView.onRefreshComplete();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object o, Response response) {
        handleVipList((RequestListResult<Vip>) o, response);
    }
}
