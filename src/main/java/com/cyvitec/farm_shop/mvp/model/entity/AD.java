/*
 * Serializable holder for one advertisement or carousel item: its picture, label, category and
 * where tapping it leads, given as an int type plus a page id or H5 link and a target URL. It has
 * no logic; each getter and setter reads or writes its field directly.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String or an int.
 */
public class AD implements Serializable {
    //分类ID
    private String categoryId;

    //标签
    private String label;

    //图片URL
    private String picUrl;

    /**
     * 轮播类型  页面跳转的类型
     */
    private int targetType;

    //对应页面ID或者H5的链接，跟TargetType对应
    private String targetTypeId;

    //轮播跳转的地址
    private String targetUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetTypeId() {
        return targetTypeId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Any int is stored without a check, and the field stays 0 until this is called.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * Nothing here keeps this value consistent with targetType; the caller sets both.
     */
    public void setTargetTypeId(String targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
