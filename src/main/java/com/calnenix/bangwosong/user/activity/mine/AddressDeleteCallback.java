/*
 * Handles the server reply to deleting the address at the activity's selectedPosition. Either way
 * it hides the loading indicator. On a reply that checkResult does not flag, it drops that row
 * from the shared list and refreshes the adapter.
 */
package com.calnenix.bangwosong.user.activity.mine;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.dao.UserDao;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressDeleteCallback implements Callback<RequestResult<?>> {

    final MineAddressActivity activity;
    
    AddressDeleteCallback(MineAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public void onDeleted(RequestResult<?> result, Response response) {
        activity.hideLoading();
        if (!activity.checkResult(result)) {
            // This check runs before the removal because afterwards the index would point at a
            // different address. Deleting the default address also clears the locally stored
            // default.
            if (activity.addresses.get(activity.selectedPosition).isDefault == 1) {
        		UserDao.getInstance(activity).clearDefaultAddress();
            }
            activity.addresses.remove(activity.selectedPosition);
            activity.adapter.setAddresses(activity.addresses);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(RequestResult<?> result, Response response) {
        onDeleted(result, response);
    }
    
}
