package com.calnenix.bangwosong.user.component;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Receives POIs found around a map position together with the district name, and the city of a
 * location fix.
 */
public interface SelectAreaListener{
    void onPoiSearched(List<PoiItem> items, String adName);

    void onCityLocated(String city);
}
