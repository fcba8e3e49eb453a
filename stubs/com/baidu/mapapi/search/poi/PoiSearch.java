package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.MockPois;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. A city search answers on the main thread after it returns (the real one answers later too) with the registered places in that city (any city when
 * none is given) whose name or address contains one of the keywords, paged.
 */
public final class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) return false;
        String[] keywords = option.keyword.split("\\$");
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : MockPois.all()) {
            if (option.city != null && !option.city.isEmpty() && poi.city != null && !poi.city.contains(option.city)
                    && !option.city.contains(poi.city)) continue;
            for (String keyword : keywords) {
                if (keyword.isEmpty()) continue;
                if ((poi.name != null && poi.name.contains(keyword)) || (poi.address != null && poi.address.contains(keyword))) {
                    found.add(poi);
                    break;
                }
            }
        }
        List<PoiInfo> page = MockPois.page(found, option.pageNum, option.pageCapacity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(page.isEmpty() ? null : page));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
