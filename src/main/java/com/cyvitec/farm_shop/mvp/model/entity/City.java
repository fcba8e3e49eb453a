/*
 * Holds a header id, a letter and city names, with Lombok-generated accessors and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class City {
    private long headerId;
    private String letter;
    private String cityNames;

    public boolean canEqual(Object o) {
        return o instanceof City;
    }
}
