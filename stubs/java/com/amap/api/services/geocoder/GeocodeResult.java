/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK. The app only
 * names it in OnGeocodeSearchListener.onGeocodeSearched and never asks for forward geocoding, so
 * the stand-in never produces one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
