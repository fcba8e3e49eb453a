/*
 * Serializable Lombok bean for one order progress step: description, status and time as text.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderProgress implements Serializable {

    private String describe;
    private String status;
    private String time;

}
