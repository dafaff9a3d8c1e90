/*
 * Handles the server reply to an address update. The loading indicator is hidden on every outcome.
 * On a checked result with non-null data, the locally saved default address is refreshed when the
 * edited address is the default, and then the screen finishes with result code 1.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.content.Intent;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UpdateAddressCallback implements Callback {
    final AddressUpdateActivity activity;

    UpdateAddressCallback(AddressUpdateActivity addressUpdateActivity) {
        this.activity = addressUpdateActivity;
    }

    public void onUpdateResult(RequestResult<?> result, Response response) {
        this.activity.hideLoading();
        if(this.activity.checkResult(result)) {
            return;
        }

        if(result.data != null) {
            // An isDefault of 1 marks the default address. Its fields are rewritten from the
            // form's current views and coordinates before UserDao stores it, so the saved default
            // matches what was just sent; other addresses are not saved locally.
            if (this.activity.address.isDefault == 1){
                Address address = this.activity.address;
                address.detail = this.activity.addressText.getText().toString();
                address.username = this.activity.nameInput.getText().toString();
                address.phone = this.activity.phoneInput.getText().toString();
                address.lat = this.activity.latitude;
                address.lng = this.activity.longitude;

                UserDao.getInstance(this.activity).saveDefaultAddress(address);
            }
            ToastUtils.showToast(this.activity, "更新地址成功");
            Intent intent = new Intent();
            // Result code 1 with an empty intent, the same value the add callback returns, rather
            // than RESULT_OK.
            this.activity.setResult(1, intent);
            this.activity.finish();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.activity.hideLoading();
        this.activity.handleRetrofitError(error);
    }

    @Override
    public void success(Object result, Response response) {
        // Retrofit's raw Callback delivers an Object, which is cast to RequestResult before the
        // typed handler runs.
        this.onUpdateResult((RequestResult)result, response);
    }
}
