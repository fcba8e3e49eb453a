/*
 * Pairs a commodity id with a quantity for submitting an order; the quantity is kept as a String,
 * so callers format and parse it themselves.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

/**
 *  提交订单传参
 *
 **/
public class ShoppingCartNumBean {
    private String commodityId;
    private  String num;

    public String getCommodityId() {
        return commodityId;
    }

    public String getNum() {
        return num;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
