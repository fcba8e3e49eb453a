package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One stored-value card bill: billType "1" is a payment (billCode is the order code), any other a
 * refund (billCode is the return code).
 */
@Data
public class QmCardBillsBean implements Serializable {
    private String billType;
    private String billCode;
    private String shopName;
    private String amount;
    private String cardNo;
    private String tradeTime;
    private String sourceTypeName;
}
