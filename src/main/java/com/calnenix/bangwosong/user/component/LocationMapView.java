/*
 * Map panel with a fixed center marker that also acts as the AMap location source, taking one
 * location fix per request. requestLocation asks for updates and arms a 20-second timeout. The
 * first accepted fix stores the city and tells the SelectAreaListener; if setLocation asked for
 * it, the camera also moves there and the point is reverse-geocoded. Updates then stop. The host
 * must forward lifecycle calls (onResume, pause, saveState, destroy) to the MapView, while
 * map-load, marker, camera and geocode events go to helper listeners built with this view.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.calnenix.bangwosong.user.R;

public class LocationMapView extends RelativeLayout implements AMapLocationListener, LocationSource, Runnable {


    MapView mapView;
    ImageView centerMarker;
    private AMap aMap;
    private UiSettings uiSettings;
    private LocationManagerProxy locationManager = null;
    private AMapLocation lastLocation;
    private OnLocationChangedListener locationChangedListener;
    /**
     * While false, the next reverseGeocode call only sets it to true and skips the query;
     * moveCamera sets it from its argument.
     */
    private boolean geocodeEnabled;
    private String cityName;
    SelectAreaListener selectAreaListener;
    private Handler handler = new Handler();
    private boolean moveCameraOnLocate = false;
    private Bundle savedState;

    public LocationMapView(Context context, Bundle savedInstanceState) {
        super(context);
        this.savedState = savedInstanceState;
        initMap(savedInstanceState);
    }

    /**
     * So after moveCamera(point, false), exactly one call passes without a lookup, while with true
     * the next call geocodes at once.
     */
    void reverseGeocode(LatLng latLng) {
        if (!geocodeEnabled)
        {
            geocodeEnabled = true;
        }
        else
        {
            LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
            GeocodeSearch search = new GeocodeSearch(getContext());
            // Asks for the address within a 100-metre radius of the point, with coordinates in
            // AMap's own system; the result goes to a GeocodeListener that holds this view.
            RegeocodeQuery query = new RegeocodeQuery(point, 100, "autonavi");
            search.setOnGeocodeSearchListener(new GeocodeListener(this));
            search.getFromLocationAsyn(query);
        }
    }


    private void initMap(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_location_map, this);

        mapView = (MapView) view.findViewById(R.id.map);
        centerMarker = (ImageView) view.findViewById(R.id.map_center_marker);

        mapView.onCreate(savedInstanceState);

        setupMap();

        setupMarkerListeners();
    }


    private void setupMap() {
        // The map and its UI settings are configured only once, but the load listener is set again
        // on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);

            uiSettings = aMap.getUiSettings();
            uiSettings.setScaleControlsEnabled(true);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }

        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }


    private void setupMarkerListeners() {
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
    }

    private void requestLocation() {
        locationManager = LocationManagerProxy.getInstance(getContext());
        // Requests updates from the lbs provider at most every 20000 ms or 10 m of movement. The
        // delayed run acts as a timeout that stops updates if no fix arrives within 20 seconds.
        locationManager.requestLocationData("lbs", 20000,
                10.0f, this);
        handler.postDelayed(this, 20000);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void saveState(Bundle outstate)
    {
        mapView.onSaveInstanceState(outstate);
    }


    public void moveCamera(LatLng latLng, boolean geocode) {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
        geocodeEnabled = geocode;
        aMap.animateCamera(update);
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationManager == null) {
            requestLocation();
        }
    }

    public void pause()
    {
        mapView.onPause();
        deactivate();
    }

    public void destroy()
    {
        mapView.onDestroy();
    }


    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }


    /**
     * Returns null while the map is hidden, and also before any fix has set the city.
     */
    public String getLocationCity() {
        if(mapView.getVisibility()==View.VISIBLE)
        {
            return cityName;
        }
        else
        {
            return null;
        }
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate, when the listener is null, are ignored.
        if (locationChangedListener != null && location != null) {
            lastLocation = location;
            cityName = location.getCity();
            if (selectAreaListener!= null) {
                selectAreaListener.onCityLocated(cityName);
            }

            // geocodeEnabled is set first, so the reverseGeocode below queries at once instead of
            // only setting the flag.
            if (moveCameraOnLocate)
            {
                locationChangedListener.onLocationChanged(location);

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
                geocodeEnabled = true;
                aMap.animateCamera(update);

                reverseGeocode(latLng);
            }
            // Stops updates after the first accepted fix, so each request yields at most one
            // location.
            deactivate();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void run() {
        if (lastLocation == null) {
            deactivate();
        }
    }

    /**
     * The flag must be set before requestLocation, so the coming fix knows whether to move the
     * camera.
     */
    public void setLocation(boolean moveCamera) {
        moveCameraOnLocate = moveCamera;
        requestLocation();
    }

    public void setOnSelectAreaForMapViewListener(SelectAreaListener selectAreaForMapViewListener) {
        this.selectAreaListener = selectAreaForMapViewListener;
    }

}
