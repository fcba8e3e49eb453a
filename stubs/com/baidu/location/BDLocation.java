package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu location SDK (not served; the real one reads GPS, cell and Wi-Fi through native code): it reports only the position set in MockLocation by a test or a launch, never one it makes up. One location report. A failed report (no position set) has type TypeCriteriaException
 * (62) and the SDK's no-value Double.MIN_VALUE for latitude and longitude; a good one has type
 * TypeNetWorkLocation (161).
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float direction;
    private String coorType;
    private int locType = TypeCriteriaException;
    private Address address = new Address(null, null, null, null);
    private List<Poi> poiList = new ArrayList<>();

    public BDLocation() {
    }

    BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        coorType = other.coorType;
        locType = other.locType;
        address = other.address;
        poiList = new ArrayList<>(other.poiList);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address == null ? new Address(null, null, null, null) : address;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList == null ? new ArrayList<>() : poiList;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude + ", radius=" + radius
                + ", coorType=" + coorType + ", address=" + address.address + '}';
    }
}
