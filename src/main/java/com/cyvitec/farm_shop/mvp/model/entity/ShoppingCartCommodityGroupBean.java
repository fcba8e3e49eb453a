/*
 * Groups cart entries under one heading with two flags, promotion text and a subtotal, as a plain
 * bean with hand-written accessors. commodityList holds ShoppingCartCommodity rows, and each row
 * may carry its own giftList, so items nest two levels deep.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

/**
 * invalid and normal are independent booleans, both false by default, and nothing here keeps them
 * mutually exclusive.
 */
public class ShoppingCartCommodityGroupBean {
    /**
     * commodityList : [{"commodityAmount":17.5,"commodityPrice":16.5,"commodityPromotionPrice":8.5,"commoditySpec":"破损","coverImage":"","downStatus":0,"id":"3","quantity":4,"soldOut":0},{"commodityAmount":17.5,"commodityPrice":16.5,"commodityPromotionPrice":8.5,"commoditySpec":"破损","coverImage":"","downStatus":0,"id":"3","quantity":4,"soldOut":0}]
     * invalid : false
     * normal : false
     * promotionTips :
     * subtotal : 34.98
     */

    private boolean invalid;
    private boolean normal;
    private String promotionTips;
    /**
     * A boxed Double, so it may be null; unboxing a null subtotal into a double throws
     * NullPointerException.
     */
    private Double subtotal;
    private List<ShoppingCartCommodity> commodityList;

    /**
     * Returns the stored list itself rather than a copy, and null when never set.
     */
    public List<ShoppingCartCommodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<ShoppingCartCommodity> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * The boolean getters use the get prefix rather than is.
     */
    public boolean getInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean getNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

}
