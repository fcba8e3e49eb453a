/*
 * Lombok-backed holder for a city name, a map flag and cities grouped by initial letter.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CityData {

    private boolean mapFlag;
    private String cityName;
    private List<CityLetter> cities;

    public boolean canEqual(Object o) {
        return o instanceof CityData;
    }

}
