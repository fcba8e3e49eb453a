/*
 * Groups city names under one initial, as one element of the letter-grouped city list.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CityLetter {

    private String initial;

    private List<String> cityNames;

    public boolean canEqual(Object o) {
        return o instanceof CityLetter;
    }

}
