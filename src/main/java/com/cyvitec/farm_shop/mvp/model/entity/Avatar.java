/*
 * Serializable Lombok holder pairing an avatar URL with a selection flag.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Avatar implements Serializable {
    private String url;
    private boolean selected;//是否已被选中
}
