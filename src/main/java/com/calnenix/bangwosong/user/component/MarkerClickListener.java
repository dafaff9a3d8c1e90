/*
 * Marker tap handler for LocationMapView that does no work of its own.
 */
package com.calnenix.bangwosong.user.component;

import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.model.Marker;

class MarkerClickListener implements OnMarkerClickListener {

    final LocationMapView owner;

    MarkerClickListener(LocationMapView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap unconsumed, so the map still applies its default marker
        // behavior.
        return false;
    }
}
