package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
