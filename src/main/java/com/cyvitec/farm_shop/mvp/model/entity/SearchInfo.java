/*
 * Holds one search-result commodity with its prices, stock and tags. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. Serializable lets instances be serialized
 * whole.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchInfo implements Serializable, MultiItemEntity {
    private String name;
    private String title;
    private String saleSpec;   //规格
    private String salesVolume;
    /** 优惠价格 */
    private String bargainedPrice;      //规格 - 优惠价格
    /** 优惠价格显示方式 */
    private String bargainedPriceViewType;
    private String bargainedPriceType;
    private String retailPrice;         //规格 - 原价格
    private String promotionName;       //规格 - 优惠规则
    private String thumbnail;           //规格 - 商品图片

    private String uiSection;


    /**
     * For a boolean field, Lombok names the getter isNewArrival() rather than getNewArrival(); the
     * same holds for hasStock.
     */
    private boolean newArrival;         // 新品
    private String recommended;

    private boolean hasStock;

    private String price;

    private List<com.cyvitec.farm_shop.mvp.model.entity.Process> processList;
    private List<CommodityTag> custTags;

    private String commodityId;        // ---->  商品ID
    private String commodityIdSeq;


    private String commName;

    private int commodityIsQuickFreeze;

    // 最低起订数量
    private int minOrderQuantity;

    @Override
    public int getItemType() {
        // Always 0, so a multi-type adapter shows every search result with one layout.
        return 0;
    }
}
