/*
 * Handles geocoder results for ChoiceAddressActivity. A successful reverse geocode that passes
 * hasFormatAddress saves the activity's latitude and longitude through LocationHelper and finishes
 * with result code 1, carrying the RegeocodeAddress. Any other accepted result only shows a
 * no-result toast.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * ChoiceAddressActivity 的地址编码监听
 */
class ChoiceAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener{

    final ChoiceAddressActivity activity;

    ChoiceAddressGeocodeListener(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rcode) {
        activity.hideLoading();
        // Only rcode 0 is handled; any other code just hides the loading indicator and shows no
        // message.
        if (rcode == 0){
            if (activity.hasFormatAddress(regeocodeResult)){
                Intent intent = new Intent();
                intent.putExtra("regeocodeAddress", regeocodeResult.getRegeocodeAddress());
                LocationHelper.getInstance().saveLocation(activity.latitude, activity.longitude);
                // Result code 1 tells the caller to read regeocodeAddress, while a POI pick
                // returns code 2 with poiItem instead.
                activity.setResult(1, intent);
                activity.finish();
            }else {
                ToastUtils.showToast(activity, "无结果");
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rcode) {
        // Forward geocoding only clears the loading indicator; its result is ignored.
        activity.hideLoading();
    }
}
