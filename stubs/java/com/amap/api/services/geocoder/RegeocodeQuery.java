/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeQuery of the AMap search SDK: a reverse
 * geocode request for a point and a search radius in meters (the coordinate type is taken as it is).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
