/*
 * Pairs a time string with a checked flag; Lombok generates accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class RightTimeBean {
    private String time;
    private boolean isChecked;
}
