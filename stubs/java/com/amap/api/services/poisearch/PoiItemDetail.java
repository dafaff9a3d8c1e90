/*
 * Stand-in for com.amap.api.services.poisearch.PoiItemDetail of the AMap search SDK (the served
 * versions lack it). The app only names it in OnPoiSearchListener.onPoiItemDetailSearched and
 * never asks for details, so it is just the detailed form of a PoiItem.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {

    public PoiItemDetail(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        super(poiId, latLonPoint, title, snippet);
    }
}
