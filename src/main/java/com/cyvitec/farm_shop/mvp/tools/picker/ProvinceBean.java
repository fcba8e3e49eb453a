package com.cyvitec.farm_shop.mvp.tools.picker;

import java.util.List;

/**
 * One province of the area picker's data (assets/province.json, read with Gson): its name and
 * its cities.
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
