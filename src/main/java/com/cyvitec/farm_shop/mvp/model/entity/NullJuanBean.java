/*
 * Lombok data holder with two string fields and generated accessors and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class NullJuanBean {

    private String resCount;
    private String message;
}
