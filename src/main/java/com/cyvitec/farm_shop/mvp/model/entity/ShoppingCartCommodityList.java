/*
 * Carries the shopping-cart response: a list of commodity groups plus the cart-wide item count,
 * discount, total and free-shipping tip. Every value is reached through a plain getter and setter
 * pair, with no checks or derived values.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

/**
 *
 * describe 我的购物车 返回
 *
 **/
public class ShoppingCartCommodityList {


    /**
     * commodityList : []
     * commodityTotalQuantity : 0
     * discountAmount : 0
     * freeShippingTips :
     * totalAmount : 0
     */

    private int commodityTotalQuantity;
    /**
     * The amounts are doubles, so sums built from them can carry binary rounding error.
     */
    private double discountAmount;
    private String freeShippingTips;
    private double totalAmount;
    /**
     * The list stays null until setCommodityList is called, and getCommodityList returns this same
     * reference.
     */
    private List<ShoppingCartCommodityGroupBean> commodityList;

    public void setCommodityList(List<ShoppingCartCommodityGroupBean> commodityList) {
        this.commodityList = commodityList;
    }

    public void setCommodityTotalQuantity(int commodityTotalQuantity) {
        this.commodityTotalQuantity = commodityTotalQuantity;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ShoppingCartCommodityGroupBean> getCommodityList() {
        return commodityList;
    }

    public int getCommodityTotalQuantity() {
        return commodityTotalQuantity;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }
}
