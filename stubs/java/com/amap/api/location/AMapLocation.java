/*
 * Stand-in for com.amap.api.location.AMapLocation of the old AMap location SDK (only later
 * location SDKs, without these classes, are served). Written from the app's callers
 * (LocationHelper, LocationMapView, LocationReceiver): an android.location.Location that also
 * carries the city, city code, road and address of the fix and its error. Parcelable with its own
 * fields, since it travels as a broadcast extra.
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {

    private String city;
    private String cityCode;
    private String road;
    private String address;
    private AMapLocException exception = new AMapLocException(0, "success");

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    void setAddressParts(String city, String cityCode, String road, String address) {
        this.city = city;
        this.cityCode = cityCode;
        this.road = road;
        this.address = address;
    }

    void setAMapException(AMapLocException exception) {
        this.exception = exception;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRoad() {
        return road;
    }

    public String getAddress() {
        return address;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(road);
        dest.writeString(address);
        dest.writeInt(exception.getErrorCode());
        dest.writeString(exception.getMessage());
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel source) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(source));
            location.setAddressParts(source.readString(), source.readString(), source.readString(), source.readString());
            location.setAMapException(new AMapLocException(source.readInt(), source.readString()));
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
