/*
 * Commodity tag with a numeric type, an info text and a sign text, each exposed through plain
 * hand-written getters and setters that store values unchecked.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

/**
 * 商品标签
 */
public class Promotion {

    /**
     * Raw int with no range check; it stays 0 until set.
     */
    private int promotionType;
    private String promotionInfo;
    private String promotionSign;

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getPromotionSign() {
        return promotionSign;
    }

    public void setPromotionSign(String promotionSign) {
        this.promotionSign = promotionSign;
    }
}
