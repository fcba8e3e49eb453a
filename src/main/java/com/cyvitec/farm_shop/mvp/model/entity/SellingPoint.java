/*
 * Pairs a selling-point text with its icon URL; Lombok generates accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SellingPoint implements Serializable {
    private String sellingPoint;
    private String iconUrl;
}
