/*
 * Lombok data holder pairing a boolean flag with an integer status.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class NullPayBean {

    private boolean success;
    private int status;
}
