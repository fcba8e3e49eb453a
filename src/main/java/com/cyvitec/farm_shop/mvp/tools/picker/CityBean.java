package com.cyvitec.farm_shop.mvp.tools.picker;

import java.util.List;

/**
 * One city of a ProvinceBean: its name and the names of its districts.
 */
public class CityBean {
    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public List<String> getArea() {
        return area;
    }
}
