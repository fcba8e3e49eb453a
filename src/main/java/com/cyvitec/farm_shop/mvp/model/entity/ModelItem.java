/*
 * Describes one tappable entry inside a page block: a picture and a background picture with their
 * real sizes, a target type, id and URL, two level strings, a label, an icon color and an optional
 * list of commodity entries. getTargetUrl falls back to targetTypeUrl when targetUrl is blank.
 * getIconColor writes a default color into the field when it reads an unusable value. CommodityLB
 * extends this class with a commodity id and price strings. dynamicCommodityList holds such
 * entries, so each nested entry also carries every ModelItem field.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ModelItem implements Serializable {

    /**
     * These int codes are defined next to targetType, but nothing in this class compares against
     * them, so setTargetType accepts any int.
     */
    public static final int TYPE_HOME_PAGE = 11;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_HTML = 2;
    public static final int TYPE_COMMODITY = 4;
    public static final int TYPE_REGIMENT_BUY = 7;
    public static final int TYPE_COUPON_CENTER = 8;
    public static final int TYPE_INVITATION = 9;

    private String commodityPicUrl;
    private String visitBackGroundPicUrl;

    private int targetType;
    private String picUrl;
    private String targetUrl;

    private String label;

    private int realWidth;
    private int realHeight;

    private String targetTypeId;

    private String firstLevel;

    private String secondLevel;

    /**
     * Kept as an int exactly as given; no range is checked here.
     */
    private int showCommodity;

    /**
     * 背景图
     **/
    private String backGroundPicUrl;

    /**
     * Both sizes are 0 until set, so a caller that divides by them must handle zero.
     */
    private int backGroundPicRealWidth;
    private int backGroundPicRealHeight;

    public int getBackGroundPicRealHeight() {
        return backGroundPicRealHeight;
    }

    public void setBackGroundPicRealHeight(int backGroundPicRealHeight) {
        this.backGroundPicRealHeight = backGroundPicRealHeight;
    }

    public int getBackGroundPicRealWidth() {
        return backGroundPicRealWidth;
    }

    public void setBackGroundPicRealWidth(int backGroundPicRealWidth) {
        this.backGroundPicRealWidth = backGroundPicRealWidth;
    }

    private String iconColor;

    /**
     * 动态UI的商品列表
     **/
    private List<CommodityLB> dynamicCommodityList;

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
        this.commodityPicUrl = commodityPicUrl;
    }

    public String getVisitBackGroundPicUrl() {
        return visitBackGroundPicUrl;
    }

    public void setVisitBackGroundPicUrl(String visitBackGroundPicUrl) {
        this.visitBackGroundPicUrl = visitBackGroundPicUrl;
    }

    public List<CommodityLB> getDynamicCommodityList() {
        return dynamicCommodityList;
    }

    public void setDynamicCommodityList(List<CommodityLB> dynamicCommodityList) {
        this.dynamicCommodityList = dynamicCommodityList;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public int getShowCommodity() {
        return showCommodity;
    }

    public void setShowCommodity(int showCommodity) {
        this.showCommodity = showCommodity;
    }

    public String getBackGroundPicUrl() {
        return backGroundPicUrl;
    }

    public void setBackGroundPicUrl(String backGroundPicUrl) {
        this.backGroundPicUrl = backGroundPicUrl;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    /**
     * Returns targetUrl unless TextUtils.isEmpty reports it null or zero length, and then returns
     * targetTypeUrl instead. For example, a targetUrl of "" with a targetTypeUrl of "a/b" yields
     * "a/b". If both are unset, the result is null.
     */
    public String getTargetUrl() {
        if (TextUtils.isEmpty(targetUrl)) {
            return targetTypeUrl;
        }
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 未设置 targetUrl 时使用的跳转地址
     **/
    private String targetTypeUrl;

    public String getTargetTypeId() {
        return targetTypeId;
    }

    public void setTargetTypeId(String targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    /**
     * Prints the raw targetUrl field, not the fallback from getTargetUrl, and leaves out the
     * picture sizes, background fields, iconColor and the commodity list.
     */
    @Override
    public String toString() {
        return "ModelItem{" +
                "targetType=" + targetType +
                ", picUrl='" + picUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", label='" + label + '\'' +
                ", targetTypeId='" + targetTypeId + '\'' +
                ", firstLevel='" + firstLevel + '\'' +
                ", secondLevel='" + secondLevel + '\'' +
                '}';
    }

    /**
     * Inherits every ModelItem field and accessor, including the URL fallback and the icon color
     * default; prices stay strings, so no parsing or rounding happens here.
     */
    public static class CommodityLB extends ModelItem {
        private String commodityId;
        private String commodityPrice;
        private String specialPrice;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }
    }

    /**
     * Reading has a side effect. A null value, or any value exactly four characters long such as
     * "#ABC", is overwritten in the field with "#97CD1B", and that default is returned. Any other
     * length, including an empty string, is returned unchanged.
     */
    public String getIconColor() {

        if (this.iconColor == null || this.iconColor.length() == 4) {
            this.iconColor = "#97CD1B";
        }
        return iconColor;
    }

    /**
     * Stores the value unchecked; the default replacement happens only later, when getIconColor
     * reads it, and a new call here replaces a stored default.
     */
    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
