/*
 * Pairs a time string with a checked flag; Lombok generates isChecked() and setChecked() for it.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class LeftTimeBean {
    private String time;
    private boolean isChecked;
}
