/*
 * Handles a successful location broadcast for BookFoodFragment. It marks the location as ready,
 * copies the coordinates that LocationHelper holds, stops positioning and reloads the home data,
 * then shows the road and address in the activity title.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.user.activity.MainUserActivity;

class LocationReceiver extends BroadcastReceiver {

    final BookFoodFragment owner;

    LocationReceiver(BookFoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the flag is true, the next onResume skips registering receivers, and the value is
        // saved with the instance state.
        owner.locationReady = true;
        owner.latitude = LocationHelper.getInstance().getLatitude();
        owner.longitude = LocationHelper.getInstance().getLongitude();
        LocationHelper.getInstance().stopLocation();
        owner.loadHomeData();

        // The AMap location extra is optional; without it the title stays unchanged. The cast
        // requires the host to be MainUserActivity.
        AMapLocation aMapLocation = intent.getParcelableExtra("AMapLocation");
        if (aMapLocation != null) {
            ((MainUserActivity) owner.getActivity()).updateTitle(aMapLocation.getRoad(), aMapLocation.getAddress());
        }
    }
}
