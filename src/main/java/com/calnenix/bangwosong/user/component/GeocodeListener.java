/*
 * Handles reverse-geocoding results for LocationMapView. A successful result needs a formatted
 * address and a non-empty POI list. Each POI is then stamped with the result's city, district and
 * township, and the list goes to the owner's SelectAreaListener with the district name.
 * Forward-geocoding results are ignored.
 */
package com.calnenix.bangwosong.user.component;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.List;

class GeocodeListener implements OnGeocodeSearchListener {

    final LocationMapView owner;

    GeocodeListener(LocationMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 0 is handled. Any other code is dropped with no message.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // A null or empty POI list produces neither a callback nor a toast.
                if(result.getRegeocodeAddress().getPois() != null) {

                    List<PoiItem> poiItems = result.getRegeocodeAddress()
                            .getPois();
                    String city = result.getRegeocodeAddress().getCity();
                    String district = result.getRegeocodeAddress().getDistrict();
                    String dir = result.getRegeocodeAddress().getTownship();

                    String adName = result.getRegeocodeAddress().getDistrict();
                    if (poiItems != null && !poiItems.isEmpty()) {
                        // The POIs are changed in place. PoiItemView then reads the city, district
                        // and township back through getCityName, getAdName and getDirection.
                        for (PoiItem poi : poiItems) {
                            poi.setCityName(city);
                            poi.setAdName(district);
                            poi.setDirection(dir);
                        }
                        if (owner.selectAreaListener != null) {
                            owner.selectAreaListener.onPoiSearched(poiItems, adName);
                        }
                    }
                }
            } else {
                // Shown when the result, its address or the formatted address is missing.
                ToastUtils.showToast(owner.getContext(), "搜索不到");
            }
        }
    }
}
