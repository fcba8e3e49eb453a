/*
 * Lombok data holder for one order line that implements Serializable, with most amounts and counts
 * stored as strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderDetailItems implements Serializable {

    private String boxGauge;
    private String commodityId;
    private String commodityName;
    private String imageUrl;
    private String processName;
    private String num;
    private String price;
    private String subTotal;
    private String ableReturnNum;
    private String actualPayTotal;
    private String fixTips;
    private String detailId;
    /**
     * Java serialization of this object succeeds only if Process is also serializable.
     */
    private List<Process> processList;
    private String returnStatus;
    private String isGift;
    private int commodityType;
    private String presaleId;
    /**
     * Unlike price and realPrice, which are strings, this field is a double and needs no parsing
     * before arithmetic.
     */
    private double presalePrice;
    private String pickupDate;
    private int isPresale;
    private int isCardProduct;
    private String realPrice;
    private int realPriceStatus;

}
