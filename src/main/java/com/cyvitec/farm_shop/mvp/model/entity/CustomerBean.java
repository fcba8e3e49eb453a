/*
 * Lombok data holder for a contact phone, its phoneTime text and a list of CustomerItem entries.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CustomerBean {

    private String phone;
    private String phoneTime;
    private List<CustomerItem> qaList;

    public boolean canEqual(Object o) {
        return o instanceof CustomerBean;
    }
}
