package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.MockPois;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. A reverse geocode answers at once with the queried point, the registered places within
 * the radius (nearest first, paged) and the province, city and district of the nearest of them.
 */
public final class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo poi : MockPois.all()) {
            if (poi.location != null && MockPois.distance(poi.location, option.location) <= option.radius) near.add(poi);
        }
        near.sort(Comparator.comparingDouble(poi -> MockPois.distance(poi.location, option.location)));
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        if (!near.isEmpty()) {
            detail.province = near.get(0).province;
            detail.city = near.get(0).city;
            detail.district = near.get(0).area;
        }
        List<PoiInfo> page = MockPois.page(near, option.pageNum, option.pageSize);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, detail, page.isEmpty() ? null : page);
        if (listener != null) listener.onGetReverseGeoCodeResult(result);
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
