/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeAddress of the AMap search SDK (the
 * served versions change the geocode listener). Written from the app's callers: formatted
 * address, city, district, township and the places near the point; Parcelable because it travels
 * in intents (ChoiceAddressActivity's result).
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress implements Parcelable {

    private String formatAddress;
    private String city;
    private String district;
    private String township;
    private List<PoiItem> pois = new ArrayList<PoiItem>();

    RegeocodeAddress(String formatAddress, String city, String district, String township, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.township = township;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formatAddress);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(township);
        dest.writeTypedList(pois);
    }

    public static final Creator<RegeocodeAddress> CREATOR = new Creator<RegeocodeAddress>() {
        @Override
        public RegeocodeAddress createFromParcel(Parcel source) {
            String formatAddress = source.readString();
            String city = source.readString();
            String district = source.readString();
            String township = source.readString();
            List<PoiItem> pois = new ArrayList<PoiItem>();
            source.readTypedList(pois, PoiItem.CREATOR);
            return new RegeocodeAddress(formatAddress, city, district, township, pois);
        }

        @Override
        public RegeocodeAddress[] newArray(int size) {
            return new RegeocodeAddress[size];
        }
    };
}
