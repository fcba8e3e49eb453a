package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Whether the stored-value card can pay: code 0 means it can, otherwise msg says why not.
 */
@Data
public class QMCardInfo implements Serializable {
    private int code;
    private String msg;
}
