/*
 * Part of the stand-in for the old AMap location SDK: the error a fix carries
 * (AMapLocation.getAMapException()); code 0 means the fix succeeded.
 */
package com.amap.api.location;

public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
