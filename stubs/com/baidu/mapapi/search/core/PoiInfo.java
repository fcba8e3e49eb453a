package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. A place. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public String province;
    public String city;
    public String area;
    public String tag;


    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
