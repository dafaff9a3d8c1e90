/*
 * Receives the user's address list and installs it as the activity's shared addresses list, which
 * the adapter and each click listener index by row position. Failures hide the loading indicator
 * and go to the activity's Retrofit error handling.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressListCallback implements Callback<RequestListResult<Address>> {
    
    final MineAddressActivity activity;

    AddressListCallback(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public void onListLoaded(RequestListResult<Address> result, Response response) {
        activity.hideLoading();
        // Only a reply that checkListResult does not flag changes the list; otherwise the previous
        // rows stay.
        if (!activity.checkListResult(result)) {
            if (result.data != null && result.data.size() > 0) {
                activity.addresses = result.data;
                activity.adapter.setAddresses(activity.addresses);
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(activity, "未保存任何地址,请点击右上角按钮添加");
                activity.addresses = new ArrayList<Address>();
                activity.adapter.setAddresses(activity.addresses);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestListResult<Address> result, Response response) {
        onListLoaded(result, response);
    }
    
}
