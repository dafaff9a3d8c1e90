/*
 * Handles the server's answer to an address lookup on the order-payment screen. It copies the
 * chosen address, delivery fee, discount and group-order count into fields of OrderPayActivity and
 * refreshes its price labels. The Retrofit success path casts the body to RequestResult and passes
 * it to handleAddressResult, while failures go to the activity's shared error handler. The loading
 * indicator is hidden on both paths.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.text.TextUtils;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Address;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressCallback implements Callback {
    final OrderPayActivity activity;

    AddressCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    public void handleAddressResult(RequestResult<Address> addressRequestResult, Response response) {
        activity.hideLoading();
        // The result is accepted when code is 0 or when checkResult returns false; anything else
        // clears the current selection.
        if ((addressRequestResult.code == 0) || (!activity.checkResult(addressRequestResult))) {
            Address address = addressRequestResult.data;
            if (address != null) {
                // The delivery fee arrives as the message text. If that text is empty, nothing
                // below runs and the earlier selection stays in place.
                if (!TextUtils.isEmpty(addressRequestResult.message)) {
                    try {
                        // Double.valueOf throws on non-numeric text such as "abc". That case lands
                        // in the catch, which sets the fee to 0.0 and shows a fixed failure text
                        // instead of a total.
                        activity.deliveryFee = Double.valueOf(addressRequestResult.message);
                        activity.discountAmount = address.discount;
                        activity.spellCount = address.spellCount;
                        activity.refreshTotalLabel();
                        activity.refreshPriceDisplay();
                    } catch (Exception e) {
                        activity.deliveryFee = 0.0;
                        activity.discountAmount = address.discount;
                        activity.spellCount = address.spellCount;
                        activity.priceTotalText.setText("获取失败");
                        activity.refreshPriceDisplay();
                    }

                    // The address fields are stored whether or not the fee parsed, so the address
                    // stays selected even when the price could not be shown.
                    activity.addressId = Integer.valueOf(address.id);
                    activity.selectedAddress = address.detail;
                    activity.addressText.setText(address.detail + address.poi);
                }
            } else {
                activity.resetSelection();
            }
        } else {
            activity.resetSelection();
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.hideLoading();
        activity.handleRetrofitError(retrofitError);
    }

    @Override
    public void success(Object o, Response response) {
        handleAddressResult((RequestResult) o, response);
    }
}
