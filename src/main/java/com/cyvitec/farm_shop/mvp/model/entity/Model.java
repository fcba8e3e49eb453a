/*
 * Describes one block of a page list: its type code, three time values, a label, a picture with
 * its real size, and nested lists of commodities, items and tabs. It implements MultiItemEntity,
 * so getItemType hands the type field to a multi-item list adapter, which can then choose a layout
 * for each block. The TYPE_ constants are the codes defined for that field, but nothing here
 * limits type to them. Being Serializable lets a whole block be passed along, provided the
 * elements of its lists are serializable too.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Model implements Serializable, MultiItemEntity {

    /**
     * Each constant's value equals the number in its name, so a block whose type is 303 matches
     * TYPE_303_FEATURED and getItemType returns 303 for it.
     */
    public static final int TYPE_101_BANNER = 101;
    public static final int TYPE_1001_VIEW_PAGER = 1001;
    public static final int TYPE_201_ICONS = 201;
    public static final int TYPE_301_MODEL = 301;
    public static final int TYPE_302_MODEL = 302;
    public static final int TYPE_303_FEATURED = 303;
    public static final int TYPE_304_MODEL = 304;
    public static final int TYPE_305_MODEL = 305;
    public static final int TYPE_306_MODEL = 306;
    public static final int TYPE_307_MODEL = 307;
    public static final int TYPE_308_MODEL = 308;
    public static final int TYPE_901_SERVICE_BAR = 901;
    public static final int TYPE_401_RECOMMEND = 401;
    public static final int TYPE_601_MODEL = 601;
    public static final int TYPE_602_MODEL = 602;
    public static final int TYPE_501_COLUMN = 501;
    public static final int TYPE_701_FLASH_SALE = 701;
    public static final int TYPE_1011_DOUBLE_IMG = 1011;


    private int iconPattern;

    private int type;

    /**
     * The setters store these longs as given; this class checks neither their unit nor that
     * beginTime comes before endTime.
     */
    private long currentTime;
    private long beginTime;

    private long endTime;
    private String label;

    private String picUrl;

    /**
     * Both sizes stay 0 until set, so code that divides one by the other to get an aspect ratio
     * must guard against zero.
     */
    private int realWidth;
    private int realHeight;

    /**
     * All three lists are null until their setters run, so readers must null-check before
     * iterating; serializing a Model also writes their elements.
     */
    private List<Commodity> list;

    private List<ModelItem> items;

    private List<HomeTab> favorXPositionList;

    /**
     * Returns the same field as getType, so calling setType also changes the view type the adapter
     * sees.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<Commodity> getList() {
        return list;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public List<ModelItem> getItems() {
        return items;
    }

    public void setItems(List<ModelItem> items) {
        this.items = items;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public void setList(List<Commodity> list) {
        this.list = list;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconPattern() {
        return iconPattern;
    }

    public void setIconPattern(int iconPattern) {
        this.iconPattern = iconPattern;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<HomeTab> getFavorXPositionList() {
        return favorXPositionList;
    }

    public void setFavorXPositionList(List<HomeTab> favorXPositionList) {
        this.favorXPositionList = favorXPositionList;
    }
}
