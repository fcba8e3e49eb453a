/*
 * Serializable Lombok bean with a packing description and total packing cost as text.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Packing implements Serializable {

    private String description;

    private String totalPackingCost;
}
