/*
 * Confirm-button handler for the map screen. It packs the chosen place into an Address extra and
 * finishes with RESULT_OK, or asks the user to pick a place when nothing usable is selected.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.util.ToastUtils;

class AddressMapConfirmListener implements View.OnClickListener {
    final AddressMapActivity activity;

    AddressMapConfirmListener(AddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.searchInput.getText().toString();
        Intent intent = new Intent();
        // A place tapped in the result list wins: its coordinates are used with the search box
        // text as the detail, so the user's edits to the text are kept. For example, tapping a
        // result and then trimming the text returns the trimmed text with the tapped point.
        if (activity.getLastSelectedPoi() != null && !TextUtils.isEmpty(text)) {
            Address address = new Address();
            address.detail = activity.searchInput.getText().toString();
            LatLonPoint point = activity.getLastSelectedPoi().getLatLonPoint();
            address.lat = point.getLatitude();
            address.lng = point.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", address);
            intent.putExtras(bundle);
            // RESULT_OK is the value both address screens check.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.address != null && !TextUtils.isEmpty(text)) {
            activity.address.detail = activity.searchInput.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", activity.address);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.showToast(activity, "请选择一个地址");
        }
    }
}
