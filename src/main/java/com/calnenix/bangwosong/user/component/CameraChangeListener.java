/*
 * When the map camera stops moving, shows the map and its center marker and asks the owning
 * LocationMapView to reverse-geocode the new center. Camera changes while the camera is still
 * moving are ignored.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

class CameraChangeListener implements OnCameraChangeListener {

    final LocationMapView owner;

    CameraChangeListener(LocationMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        owner.mapView.setVisibility(View.VISIBLE);
        owner.centerMarker.setVisibility(View.VISIBLE);
        // A missing position or target skips the lookup. The map and marker are still made
        // visible.
        if (cameraPosition != null && cameraPosition.target != null) {
            owner.reverseGeocode(cameraPosition.target);
        }
    }
}
