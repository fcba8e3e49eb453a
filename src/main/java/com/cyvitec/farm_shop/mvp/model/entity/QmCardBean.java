package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A stored-value card of the user: number, balance, face value and expiry date, as shown.
 */
@Data
public class QmCardBean implements Serializable {
    private String cardNo;
    private String availableAmount;
    private String parValue;
    private String expirationDate;
}
