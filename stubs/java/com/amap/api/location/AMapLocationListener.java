/*
 * Stand-in for com.amap.api.location.AMapLocationListener of the old AMap location SDK (only
 * later location SDKs, without these classes, are served). An Android LocationListener that also
 * receives AMap fixes.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
