/*
 * Lombok data holder with id, title and content strings, where equality compares all three.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CustomerDetailBean {

    private String content;
    private String id;
    private String title;

    public boolean canEqual(Object o) {
        return o instanceof CustomerDetailBean;
    }
}
