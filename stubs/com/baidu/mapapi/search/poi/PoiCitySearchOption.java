package com.baidu.mapapi.search.poi;

/** Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. What a place search asks: keywords (several joined by $), a city and a page. */
public final class PoiCitySearchOption {
    String keyword;
    String city;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
