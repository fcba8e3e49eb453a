/*
 * Holds one home-tab entry, either a commodity or an ad banner, as a serializable data bean.
 * Lombok's @Data generates its accessors, equals and hashCode, and a multi-type list adapter reads
 * its view type from the isAd field through getItemType.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 功能描述：单个商品Or 广告对象
 */
@Data
@SuppressWarnings({"unchecked", "UnusedReturnValue"})
public class HomeTabItem implements Serializable,MultiItemEntity {
    public static final String KEY = "Bean_HomeTabItem";
    // These two constants are the values getItemType can report: 0 marks a commodity row and 1 an
    // ad banner row.
    public static final int TYPE_COMMODITY = 0;
    public static final int TYPE_AD_BANNER = 1;

    private int isAd;
    private String picUrl;
    private String targetTypeUrl;
    private int targetType;
    private String targetTypeId;
    private String firstLevel;
    private String secondLevel;
    private String commodityId;
    private String commodityName;
    @Deprecated
    private String commoditySubName;
    private String commoditySpec;
    private int isWeight;
    private String unitName;
    private double price;
    private String imageUrl;
    private boolean isNew;
    private List<Process> processList;
    private String positionInfoId;
    private double specialPrice;
    private int soldOut;
    private int promotionType;
    private String promotionName;
    private int sortNum;
    private int limitType;
    private List<CommodityTag> tagList;
    private List<CommodityTag> freshTagList;
    private int commodityIsQuickFreeze;
    private int aceCommodity;
    private List<CommodityTag> labelList;
    private int minOrderQuantity;
    private List<ModelItem> bannerList;
    private float realHeight;
    private float realWidth;
    private String rankName;
    private int rankNum;
    private String rankId;
    private String presaleId;
    private double presalePrice;
    private String pickupDate;
    private int isPresale;
    private String pickupDateMsg;
    private List<SellingPoint> sellingPointList;
    private List<CTag> viewList;

    // The equals that Lombok generates calls canEqual on the other object, so any HomeTabItem or
    // subclass instance is accepted for field-by-field comparison.
    public boolean canEqual(Object o) {
        return o instanceof HomeTabItem;
    }

    @Override
    public int getItemType() {
        // The ad flag is also the view type, and any value other than 0 or 1 is passed through
        // unchanged.
        return isAd;
    }

}
