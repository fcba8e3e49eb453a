/*
 * Carries one commodity's listing data: price, presale, rank, tag and header fields. Lombok @Data
 * generates accessors plus equals, hashCode and toString over every instance field.
 * MultiItemEntity lets a multi-type list adapter ask each item for its view type.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CategoryCommodity implements Serializable,MultiItemEntity {
    private String commodityId;
    private String commName;
    @Deprecated
    private String title;
    private String saleSpec;
    private int salesVolume;
    private double price;
    private double bargainedPrice;
    private int bargainedPriceType;
    private int bargainedPriceViewType;
    private double retailPrice;
    private String promotionName;
    private String thumbnail;
    private boolean onShelf;//true已上架，false已下架
    private boolean newArrivaled;
    private boolean recomm;
    private boolean hasStock;// 是否有货

    private long secondDisplayedLevelId;
    private String secondDisplayedLevelName;
    private List<Process> processList;
    private List<CommodityTag> custTags;
    private List<CommodityTag> freshTagList;
    private int commodityIsQuickFreeze;//是否速冻

    private  int aceCommodity;
    private List<CommodityTag> labelList;//标签列表
    private int minOrderQuantity;//最小起购数量
    private String rankName;//榜单名称
    private int rankNum;
    private String rankId;
    private String presaleId;//预售id
    private double presalePrice;//预售价
    private String pickupDate;//可提货时间
    private int isPresale;//0否 1是
    private String pickupDateMsg;
    private List<SellingPoint> sellingPointList;//卖点
    private String salesOrderTips;

    private List<CTag> viewList;

    /**
     * These sort codes are static, so Lombok leaves them out of the generated equals, hashCode and
     * toString.
     */
    public static final int SORT_DEFAULT = 0;//默认排序
    public static final int SORT_SALES_VOLUME = 1;//销量排序
    public static final int SORT_PRICE_UP = 2;//价格升序
    public static final int SORT_PRICE_DOWN=3;//价格降序

    private long headerId;
    private String headerName;
    private int headerSort;

    /**
     * The generated equals calls canEqual on the other object, so only CategoryCommodity instances
     * with equal fields compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof CategoryCommodity;
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 0, so an adapter keyed on item type gives all of them
        // one layout.
        return 0;
    }
}
