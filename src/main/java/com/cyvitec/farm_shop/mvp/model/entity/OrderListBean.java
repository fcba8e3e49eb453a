/*
 * One order row in an order list, held as a Lombok data bean with summary fields and its commodity
 * items. The two hand-written getters stand in for the ones Lombok would generate, so every caller
 * gets the default.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import app.util2.ListUtils;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean {

    private String orderId;
    private String orderDate;
    private String status;
    private List<String> imageListUrl;
    private String purchaseNumber;
    /*距离自动付尾款的时间*/
    private String ablePayBalanceTime;
    private String commentStatus;
    private long endTime;
    private String ableReturnNum;
    private List<CommoditiesBean> items;
    private int isCardProduct;
    private String deliveryMode;

    // an empty value is replaced by "0" and stored back
    public String getAblePayBalanceTime() {
        if (ListUtils.isEmptyString( ablePayBalanceTime )) {
            ablePayBalanceTime = "0";
        }
        return ablePayBalanceTime;
    }

    /**
     * Same rule as the balance-time getter: a value that ListUtils.isEmptyString reports as empty
     * becomes "0" and is written to the field, so later equals, hashCode and toString also see
     * "0".
     */
    public String getAbleReturnNum() {
        if (ListUtils.isEmptyString( ableReturnNum )) {
            ableReturnNum = "0";
        }
        return ableReturnNum;
    }

}
