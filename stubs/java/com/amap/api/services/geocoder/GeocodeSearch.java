/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK (the served
 * versions change the listener). Written from the app's callers (LocationMapView,
 * ChoiceAddressActivity). A small reverse-geocoding server over the places shipped in
 * amap-places.json: the neighbours are the places within the query radius, nearest first; the
 * formatted address is province, city, district, township and street address of the nearest
 * place. A point outside the covered city gets no address and no neighbours. Both coordinate
 * types are taken as they are (the stand-in world uses one coordinate system). Answers on the
 * main looper with code 0, as the SDK reports success.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = new RegeocodeResult(reverseGeocode(query));
                if (l != null) {
                    l.onRegeocodeSearched(result, 0);
                }
            }
        });
    }

    private static RegeocodeAddress reverseGeocode(RegeocodeQuery query) {
        final LatLonPoint p = query.getPoint();
        StandInPlaces.Area area = StandInPlaces.area();
        StandInPlaces.Place nearest = StandInPlaces.nearest(p.getLatitude(), p.getLongitude(),
                StandInPlaces.CITY_RADIUS_METERS);
        List<PoiItem> pois = new ArrayList<PoiItem>();
        if (nearest == null) {
            return new RegeocodeAddress(null, null, null, null, pois);
        }
        List<StandInPlaces.Place> within = new ArrayList<StandInPlaces.Place>();
        for (StandInPlaces.Place place : area.places) {
            if (StandInPlaces.distance(p.getLatitude(), p.getLongitude(), place.lat, place.lng) <= query.getRadius()) {
                within.add(place);
            }
        }
        Collections.sort(within, new Comparator<StandInPlaces.Place>() {
            @Override
            public int compare(StandInPlaces.Place a, StandInPlaces.Place b) {
                return Double.compare(StandInPlaces.distance(p.getLatitude(), p.getLongitude(), a.lat, a.lng),
                        StandInPlaces.distance(p.getLatitude(), p.getLongitude(), b.lat, b.lng));
            }
        });
        for (StandInPlaces.Place place : within) {
            pois.add(StandInPlaces.toPoiItem(place));
        }
        String formatAddress = area.province + area.city + area.district + nearest.township + nearest.address;
        return new RegeocodeAddress(formatAddress, area.city, area.district, nearest.township, pois);
    }
}
