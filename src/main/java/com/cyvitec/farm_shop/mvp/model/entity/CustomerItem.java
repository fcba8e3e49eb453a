/*
 * Holds an id and title; Lombok's @Data generates accessors, equality and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CustomerItem{
    private String id;
    private String title;
}
