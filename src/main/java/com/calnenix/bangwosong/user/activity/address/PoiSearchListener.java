/*
 * Receives the asynchronous keyword search results started by AddressMapActivity.searchPoi. A
 * non-empty result list replaces the activity's pois and the adapter's contents. Its first place
 * becomes the selected item, and the map camera moves to it. Null or empty results leave
 * everything as it was, and resultCode is not checked.
 */
package com.calnenix.bangwosong.user.activity.address;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    final AddressMapActivity activity;

    PoiSearchListener(AddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        if(result != null && result.getPois() != null && !result.getPois().isEmpty()) {
            List<PoiItem> pois = result.getPois();
            if(pois != null && !pois.isEmpty()) {
                PoiItem poiItem = pois.get(0);
                if(poiItem != null) {
                    // Only selectedPoi changes here; lastSelectedPoi, which the confirm button
                    // uses, is left for a list tap to set.
                    activity.selectedPoi = poiItem;
                    LatLonPoint poiPoint = poiItem.getLatLonPoint();
                    if(poiPoint != null) {
                        LatLng latLng = new LatLng(poiPoint.getLatitude(), poiPoint.getLongitude());
                        // The flag is false here and true for a preset address in
                        // showInitialLocation, and it is passed straight to LocationMapView.
                        activity.mapComponent.moveCamera(latLng, false);
                    }
                }

                activity.poiAdapter.setItems(pois);
                activity.pois = pois;
                activity.poiAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int resultCode) {

    }
}
