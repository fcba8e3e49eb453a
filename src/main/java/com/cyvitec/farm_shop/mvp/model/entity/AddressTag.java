/*
 * Serializable Lombok data holder for a boolean flag and a coordinate pair kept as strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressTag implements Serializable {

    private boolean flag;
    private String longitude;
    private String latitude;

}
