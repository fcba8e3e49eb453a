/*
 * Lombok @Data bean pairing an option id with optionName; not Serializable.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

@lombok.Data
public class ReasonBean {
    private String id;
    private String optionName;
}
