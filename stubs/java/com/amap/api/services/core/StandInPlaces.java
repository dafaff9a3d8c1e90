/*
 * Part of the stand-in for the AMap search service (com.amap.api.services), whose served
 * versions lack the classes and listeners the app calls. Not an AMap class: it holds the small
 * data set of places the stand-in searches (amap-places.json on the class path, the area of the
 * replacement server's stores) and the distance and city matching that the POI search, the
 * reverse geocoder and the location stand-in share.
 */
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {

    /** Points farther than this from every place are outside the covered city. */
    public static final double CITY_RADIUS_METERS = 20000;

    public static final class Area {
        public String province;
        public String city;
        public String cityCode;
        public String adCode;
        public String district;
        public List<Place> places = new ArrayList<Place>();
    }

    public static final class Place {
        public String id;
        public String name;
        public String type;
        public String address;
        public String road;
        public String township;
        public double lat;
        public double lng;
    }

    private static Area area;

    private StandInPlaces() {
    }

    public static synchronized Area area() {
        if (area == null) {
            InputStream in = StandInPlaces.class.getClassLoader().getResourceAsStream("amap-places.json");
            if (in == null) {
                throw new IllegalStateException("amap-places.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                area = new Gson().fromJson(reader, Area.class);
            } catch (IOException e) {
                throw new IllegalStateException("amap-places.json cannot be read", e);
            }
        }
        return area;
    }

    /** Great-circle distance in meters. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The place nearest to the point within maxMeters, or null. */
    public static Place nearest(double lat, double lng, double maxMeters) {
        Place best = null;
        double bestDistance = maxMeters;
        for (Place place : area().places) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** A blank city means the whole country; otherwise the city's name (with or without 市), city code or area code. */
    public static boolean matchesCity(String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        Area a = area();
        String c = city.trim();
        return c.equals(a.cityCode) || c.equals(a.adCode) || stripCity(c).equals(stripCity(a.city));
    }

    private static String stripCity(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** A search hit or reverse-geocode neighbour as the SDK hands it out. */
    public static PoiItem toPoiItem(Place place) {
        Area a = area();
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.setCityName(a.city);
        item.setAdName(a.district);
        return item;
    }
}
