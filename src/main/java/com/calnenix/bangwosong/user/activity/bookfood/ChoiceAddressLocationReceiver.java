/*
 * Broadcast receiver that copies the "LatLng" extra into the activity's latitude and longitude
 * fields, which the reverse-geocode listener later saves when it accepts a result.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;

/**
 * ChoiceAddressActivity 的地图中心点改变通知监听
 */
class ChoiceAddressLocationReceiver extends BroadcastReceiver {

    final ChoiceAddressActivity activity;

    ChoiceAddressLocationReceiver(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LatLng latLng = intent.getParcelableExtra("LatLng");
        // An intent without the extra leaves the last known coordinates in place.
        if (latLng != null){
            activity.latitude = latLng.latitude;
            activity.longitude = latLng.longitude;
        }
    }
}
