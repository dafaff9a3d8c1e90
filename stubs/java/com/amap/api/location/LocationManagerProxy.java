/*
 * Stand-in for com.amap.api.location.LocationManagerProxy of the old AMap location SDK (only
 * later location SDKs, without these classes, are served). Written from the app's callers
 * (LocationHelper, LocationMapView). It plays the device's positioning: the fix comes from the
 * settings System properties "bws.location.lat" / "bws.location.lng" (default 30.2741, 120.1551,
 * the centre of the replacement server's stores) and "bws.location.error" (default 0). A fix is
 * reported through the listener on the main looper: once when minTime is not positive, else at
 * once and then every minTime ms (when it moved at least minDistance meters) until
 * removeUpdates/destroy. City, city code, road and address come from the place data the AMap
 * search stand-in ships. A non-zero error code gives a fix without position or address that
 * carries that code, as a failed positioning does.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private static final double DEFAULT_LAT = 30.2741;
    private static final double DEFAULT_LNG = 120.1551;

    private static LocationManagerProxy instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Request> requests = new HashMap<AMapLocationListener, Request>();

    private LocationManagerProxy(Context context) {
        this.context = context;
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new LocationManagerProxy(app);
        }
        return instance;
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if (listener == null) {
            return;
        }
        removeUpdates(listener);
        Request request = new Request(provider, minTime, minDistance, listener);
        requests.put(listener, request);
        handler.post(request);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Request request = requests.remove(listener);
        if (request != null) {
            handler.removeCallbacks(request);
        }
    }

    public void destroy() {
        for (Request request : requests.values()) {
            handler.removeCallbacks(request);
        }
        requests.clear();
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** The same as destroy(), under the misspelt name the app also calls. */
    public void destory() {
        destroy();
    }

    private final class Request implements Runnable {
        final String provider;
        final long minTime;
        final float minDistance;
        final AMapLocationListener listener;
        AMapLocation last;

        Request(String provider, long minTime, float minDistance, AMapLocationListener listener) {
            this.provider = provider;
            this.minTime = minTime;
            this.minDistance = minDistance;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (requests.get(listener) != this) {
                return;
            }
            AMapLocation fix = currentFix(provider);
            boolean report = last == null
                    || fix.getAMapException().getErrorCode() != last.getAMapException().getErrorCode()
                    || fix.distanceTo(last) >= minDistance;
            if (minTime > 0) {
                handler.postDelayed(this, minTime);
            } else {
                requests.remove(listener);
            }
            if (report) {
                last = fix;
                listener.onLocationChanged(fix);
            }
        }
    }

    private static AMapLocation currentFix(String provider) {
        AMapLocation fix = new AMapLocation(provider);
        fix.setTime(System.currentTimeMillis());
        int error = intSetting("bws.location.error", 0);
        if (error != 0) {
            fix.setAMapException(new AMapLocException(error, "定位失败"));
            return fix;
        }
        double lat = doubleSetting("bws.location.lat", DEFAULT_LAT);
        double lng = doubleSetting("bws.location.lng", DEFAULT_LNG);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(30);
        StandInPlaces.Place place = StandInPlaces.nearest(lat, lng, StandInPlaces.CITY_RADIUS_METERS);
        if (place != null) {
            StandInPlaces.Area area = StandInPlaces.area();
            fix.setAddressParts(area.city, area.cityCode, place.road,
                    area.province + area.city + area.district + place.township + place.address);
        }
        return fix;
    }

    private static double doubleSetting(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int intSetting(String key, int fallback) {
        try {
            return Integer.parseInt(System.getProperty(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
