/*
 * Holds a frequently-bought tab's name and value, an int tab code and a selection flag; Lombok
 * @Data supplies the accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class FrequentPurchaseTab implements Serializable {
    private String boughtName;
    private String boughtValue;
    private int oftenBuyTab;
    // 是否选中
    private boolean selected;
}
