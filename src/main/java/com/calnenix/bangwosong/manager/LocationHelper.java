/*
 * Wraps AMap location updates in one app-wide instance. startLocation registers this object as the
 * listener, and stopLocation unregisters it and destroys the proxy. Each result is stored in the
 * shared Settings.sp preferences and sent out as two local broadcasts. init must run before
 * getInstance or any read or save, because the context and preferences come from the constructor.
 * Coordinates are kept as strings and parsed back to doubles on read.
 */
package com.calnenix.bangwosong.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.calnenix.bangwosong.constant.BroadcastActions;
import com.calnenix.bangwosong.util.ToastUtils;

public class LocationHelper implements AMapLocationListener {
	
	private LocationManagerProxy locationManager = null;
	
	private static LocationHelper instance;
	private Context context;
	private static SharedPreferences preferences;
	private AMapLocation lastLocation;
	private Handler handler = new Handler();
	// 为false时，下一次定位结果不保存经纬度
	private boolean saveEnabled = true;
	
	private LocationHelper(Context context) {
		this.context = context;
		preferences = this.context.getSharedPreferences("Settings.sp", Context.MODE_PRIVATE);
	}
	
	public static LocationHelper getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		if (instance == null || instance.context == null) {
			release();
			instance = new LocationHelper(context);
		}
	}

	public static void release() {
		if (instance != null) {
			instance.context = null;
			preferences = null;
			instance = null;
		}
	}
	
	public void saveLocation(double latitude, double longitude) {
		saveLatitude(latitude);
		saveLongitude(longitude);
	}
	
	public void saveLatitude(double latitude) {
		preferences.edit().putString("locationLatitude", latitude+"").commit();
	}
	
	public void saveLongitude(double longitude) {
		preferences.edit().putString("locationLongitude", longitude+"").commit();
	}
	
	public double getLatitude() {
		// Before any save, the default "0" parses to 0.0. Values are written in their double
		// string form, so 23.1 is stored as "23.1".
		return Double.parseDouble(preferences.getString("locationLatitude", "0"));
	}
	
	public double getLongitude() {
		return Double.parseDouble(preferences.getString("locationLongitude", "0"));
	}
	
	public void saveCityCode(String cityCode) {
		preferences.edit().putString("city_code", cityCode).commit();
	}
	
	public String getCityCode() {
		return preferences.getString("city_code", "020");
	}
	
	/**
	 * Passing false skips storing coordinates for exactly one result, and onLocationChanged or
	 * stopLocation then sets the flag back to true. The city code is still saved during the skip.
	 */
	public void setSaveEnabled(boolean saveEnabled) {
		this.saveEnabled = saveEnabled;
	}
	
	private void broadcastLocation(AMapLocation amapLocation, LatLng latlng) {
		Intent intent = new Intent(BroadcastActions.KEY_FOR_MYLOCATION);
		intent.putExtra("AMapLocation", amapLocation);
		intent.putExtra("LatLng", latlng);
		// Receivers get the raw AMapLocation, a LatLng built from it, and a fixed zoom level of
		// 16.
		intent.putExtra("Zoom", 16);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	private void broadcastCityCode(String cityCode) {
		Intent intent = new Intent(BroadcastActions.KEY_FOR_CITYCODE);
		intent.putExtra("cityCode", cityCode);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * start Locating.
	 */
	public void startLocation() {
		locationManager = LocationManagerProxy.getInstance(context);
		locationManager.requestLocationData("lbs", -1, 10, this);
	}

	/**
	 * stop locating.
	 */
	public void stopLocation() {
		if (locationManager != null) {
			// Updates are removed before destroy so the proxy stops calling this listener. Setting
			// locationManager to null afterwards makes a second stop skip these calls.
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Clears a pending one-time skip so it does not carry over into the next startLocation.
		if (!saveEnabled) {
			saveEnabled = true;
		}
		locationManager = null;
	}
	
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null) {
			// Every non-null result is saved and broadcast before its error code is checked, so
			// listeners also receive failed results.
			lastLocation = amapLocation;
			Double geoLat = amapLocation.getLatitude();
			Double geoLng = amapLocation.getLongitude();
			String cityCode = amapLocation.getCityCode();
			LatLng latlng = new LatLng(geoLat, geoLng);
			if (saveEnabled) {
				saveLatitude(geoLat);
				saveLongitude(geoLng);
			} else {
				saveEnabled = true;
			}
			saveCityCode(cityCode);
			
			broadcastLocation(amapLocation, latlng);
			broadcastCityCode(cityCode);
			// Error code 33 is reported as a LOCATION_FAIL broadcast with no toast. Any other
			// non-zero code shows a toast, and 0 shows neither.
			if(amapLocation.getAMapException().getErrorCode() == 33) {
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("LOCATION_FAIL"));
			} else if (amapLocation.getAMapException().getErrorCode() != 0) {
				ToastUtils.showToast(context, "“帮我送”定位失败");
			}
		}
	}
	
	/**
	 * Only the AMapLocation callback does any work; the plain Location callback and the provider
	 * callbacks are empty.
	 */
	@Override
	public void onLocationChanged(Location location) {}
	@Override
	public void onProviderDisabled(String provider) {}
	@Override
	public void onProviderEnabled(String provider) {}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
}
