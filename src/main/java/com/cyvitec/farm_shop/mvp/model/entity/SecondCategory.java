/*
 * Holds one second-level category: its commodities, ids, display name and picture, plus a group
 * position and a header sort value. It has only plain getters and setters, and no method here
 * reads or changes the other fields.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SecondCategory implements Serializable {

    /**
     * These are the sort choices meant for headerSort: sales volume, price ascending and price
     * descending. The int default 0 matches none of them, so a new instance has no sort chosen.
     */
    public static final int SORT_SALES_VOLUME = 1;
    public static final int SORT_PRICE_UP = 2;
    public static final int SORT_PRICE_DOWN = 3;

    private List<CategoryCommodity> commodityList;
    private String firstDisplayedLevelId;
    private int groupPosition;
    private int headerSort;
    private String secondDisplayedLevelId;
    private String secondDisplayedLevelName;
    private String secondDisplayedLevelPic;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object;
     * it is null unless a list was assigned.
     */
    public List<CategoryCommodity> getCommodityList() {
        return commodityList;
    }

    public String getFirstDisplayedLevelId() {
        return firstDisplayedLevelId;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getHeaderSort() {
        return headerSort;
    }

    public String getSecondDisplayedLevelId() {
        return secondDisplayedLevelId;
    }

    public String getSecondDisplayedLevelName() {
        return secondDisplayedLevelName;
    }

    public String getSecondDisplayedLevelPic() {
        return secondDisplayedLevelPic;
    }

    public void setCommodityList(List<CategoryCommodity> commodityList) {
        this.commodityList = commodityList;
    }

    public void setFirstDisplayedLevelId(String firstDisplayedLevelId) {
        this.firstDisplayedLevelId = firstDisplayedLevelId;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * Stores any int as given; it is not checked against the SORT_ constants.
     */
    public void setHeaderSort(int headerSort) {
        this.headerSort = headerSort;
    }

    public void setSecondDisplayedLevelId(String secondDisplayedLevelId) {
        this.secondDisplayedLevelId = secondDisplayedLevelId;
    }

    public void setSecondDisplayedLevelName(String secondDisplayedLevelName) {
        this.secondDisplayedLevelName = secondDisplayedLevelName;
    }

    public void setSecondDisplayedLevelPic(String secondDisplayedLevelPic) {
        this.secondDisplayedLevelPic = secondDisplayedLevelPic;
    }
}
