/*
 * Models one cart entry for a multi-type list adapter, with hand-written accessors and no Lombok.
 * getItemType returns the type field, which only the three-argument constructor or setType sets;
 * the other constructors leave it 0. giftList holds further entries of the same class, so a
 * commodity can carry child rows. Quantities are doubles so values such as 4.00 or fractions fit,
 * while getQuantityInt truncates them for integer use.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 类的用途：购物车商品信息
 */
public class ShoppingCartCommodity implements MultiItemEntity {

    /**
     * List item type returned by getItemType; it defaults to 0.
     */
    private int type;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    private String commodityName;
    private double commodityPrice;
    public double getQuantity() {
        return quantity;
    }

    /**
     * Casts toward zero rather than rounding: 4.0 gives 4 and 2.7 gives 2. A value beyond int
     * range clamps to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
     */
    public int getQuantityInt() {
        return (int) quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * A double, so partial amounts survive; getQuantity returns it unchanged.
     */
    private double quantity;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public double getCommodityAmount() {
        return commodityAmount;
    }

    public void setCommodityAmount(double commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public double getCommodityPromotionPrice() {
        return commodityPromotionPrice;
    }

    public void setCommodityPromotionPrice(double commodityPromotionPrice) {
        this.commodityPromotionPrice = commodityPromotionPrice;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }
    public String getCommoditySpec() {
        return commoditySpec;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getSoldOut() {
        return soldOut;
    }
    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this entry; it is null when never
     * set.
     */
    public List<ShoppingCartCommodity> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<ShoppingCartCommodity> giftList) {
        this.giftList = giftList;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public int getIsGift() {
        return isGift;
    }
    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    /**
     * Held apart from quantity as a separate double.
     */
    public double getGiftQuantity() {
        return giftQuantity;
    }

    public void setGiftQuantity(double giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    /**
     * commodityAmount : 17.50
     * commodityPrice : 16.50
     * commodityPromotionPrice : 8.50
     * commoditySpec : 破损
     * coverImage :
     * downStatus : 0
     * id : 3
     * quantity : 4.00
     * soldOut : 0
     */

    private double commodityAmount;

    private double commodityPromotionPrice;
    private String commoditySpec;
    private String coverImage;
    private int downStatus;
    private String id;

    public int getSellWeightRange() {
        return sellWeightRange;
    }

    public void setSellWeightRange(int sellWeightRange) {
        this.sellWeightRange = sellWeightRange;
    }

    public int getSellWeight() {
        return sellWeight;
    }

    public void setSellWeight(int sellWeight) {
        this.sellWeight = sellWeight;
    }

    /**
     * Stored as ints and returned unchanged, with no check that one lies within the other.
     */
    private int sellWeight;
    private int sellWeightRange;
    private int soldOut;
    private int isGift;
    private double giftQuantity;
    private int isPromotion;
    private int isWeight;
    /**
     * 选中状态
     */
    private int checkStatus;
    /**
     * Returns the same value as getItemType.
     */
    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    private String unitName;
    /**
     * 赠品list
     */
    private List<ShoppingCartCommodity> giftList;

    /**
     * Builds a minimal row with a chosen item type, name and price; every other field keeps its
     * default of 0, 0.0 or null.
     */
    public ShoppingCartCommodity(int type, String commodityName, double commodityPrice) {
        this.type = type;
        this.commodityName = commodityName;
        this.commodityPrice = commodityPrice;
    }

    /**
     * Changing type moves the entry to a different adapter layout, because getItemType reads this
     * field.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Leaves every field at its default, including type 0.
     */
    public ShoppingCartCommodity() {
    }

    /**
     * Sets only the cover image and name; type stays 0 and the prices stay 0.0.
     */
    public ShoppingCartCommodity(String coverImage, String commodityName) {
        this.coverImage = coverImage;
        this.commodityName = commodityName;
    }
}
