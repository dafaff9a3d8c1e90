/*
 * Picks a POI from the search results: it saves the POI's coordinates through LocationHelper, then
 * finishes ChoiceAddressActivity with result code 2 and the PoiItem as the "poiItem" extra.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.manager.LocationHelper;

/**
 * ChoiceAddressActivity 的 列表点击监听
 */
class ChoiceAddressPoiClickListener implements AdapterView.OnItemClickListener {

    final ChoiceAddressActivity activity;

    ChoiceAddressPoiClickListener(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PoiItem poiItem = (PoiItem) adapterView.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("poiItem",poiItem);
        // Precondition: the PoiItem must carry a LatLonPoint, because its coordinates are read
        // without a check.
        LatLonPoint latlng = poiItem.getLatLonPoint();
        LocationHelper.getInstance().saveLocation(latlng.getLatitude(), latlng.getLongitude());
        // Code 2 tells the caller to read poiItem rather than the regeocodeAddress that comes with
        // code 1.
        activity.setResult(2,intent);
        activity.finish();
    }
}
