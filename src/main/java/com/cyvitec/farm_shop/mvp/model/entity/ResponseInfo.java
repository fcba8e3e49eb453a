/*
 * A serializable message and result count, with Lombok-generated accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseInfo implements Serializable {

    private String message;
    private int resCount;

}
