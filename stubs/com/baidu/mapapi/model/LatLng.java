package com.baidu.mapapi.model;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. A point as latitude and longitude. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
