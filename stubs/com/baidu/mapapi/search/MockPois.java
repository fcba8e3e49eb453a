package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else.
 * The places the searches can find: a test or a launch adds them; nothing else is made up.
 */
public final class MockPois {
    private static final List<PoiInfo> POIS = new ArrayList<>();

    private MockPois() {
    }

    public static synchronized void add(PoiInfo poi) {
        POIS.add(poi);
    }

    public static synchronized void clear() {
        POIS.clear();
    }

    public static synchronized List<PoiInfo> all() {
        return new ArrayList<>(POIS);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The page of a list, or an empty list past its end. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, pageNum) * pageSize;
        if (pageSize <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
