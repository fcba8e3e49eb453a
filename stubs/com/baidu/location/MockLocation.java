package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu location SDK (not served; the real one reads GPS, cell and Wi-Fi through native code): it reports only the position set in MockLocation by a test or a launch, never one it makes up.
 * The position the LocationClient reports: a test or a launch sets it; while none is set every
 * report is a failure.
 */
public final class MockLocation {
    private static BDLocation location;

    private MockLocation() {
    }

    /** Sets the position (bd09ll) with its address; poiNames are the names of places at it. */
    public static synchronized void set(double latitude, double longitude, String province, String city, String district,
                                        String address, String... poiNames) {
        BDLocation l = new BDLocation();
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setLocType(BDLocation.TypeNetWorkLocation);
        l.setAddr(new Address(address, province, city, district));
        List<Poi> pois = new ArrayList<>();
        for (String name : poiNames) pois.add(new Poi(name));
        l.setPoiList(pois);
        location = l;
    }

    public static synchronized void clear() {
        location = null;
    }

    /** A copy of the position set, or null. */
    static synchronized BDLocation get() {
        return location == null ? null : new BDLocation(location);
    }
}
