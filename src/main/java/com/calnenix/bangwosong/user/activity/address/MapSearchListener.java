/*
 * Receives the map view's own location and search events. A located city is stored on the activity
 * for later keyword searches, and searched places replace the result list.
 */
package com.calnenix.bangwosong.user.activity.address;

import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.user.component.SelectAreaListener;

import java.util.List;

class MapSearchListener implements SelectAreaListener {
    final AddressMapActivity activity;

    MapSearchListener(AddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityLocated(String addressName) {
        activity.setCity(addressName);
    }

    @Override
    public void onPoiSearched(List<PoiItem> items, String message) {
        // The adapter and pois get the same list, so a list position maps to the tapped item; the
        // message argument is ignored.
        activity.poiAdapter.setItems(items);
        activity.pois = items;
        activity.poiAdapter.notifyDataSetChanged();
    }
}
