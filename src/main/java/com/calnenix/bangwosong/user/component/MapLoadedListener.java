/*
 * Map-loaded callback for AMap that keeps a reference to its owning LocationMapView.
 */
package com.calnenix.bangwosong.user.component;

import com.amap.api.maps.AMap;

class MapLoadedListener implements AMap.OnMapLoadedListener {
    final LocationMapView owner;

    MapLoadedListener(LocationMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onMapLoaded() {

    }
}
