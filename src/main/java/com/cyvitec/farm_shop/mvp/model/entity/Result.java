package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The outcome of a refund request: a code and the message to show.
 */
@Data
public class Result implements Serializable {
    private String code;
    private String msg;
}
