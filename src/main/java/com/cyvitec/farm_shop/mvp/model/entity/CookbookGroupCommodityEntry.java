/*
 * Carries one commodity listed in a cookbook group, with its prices, sold-out and promotion flags,
 * tags and processing options; Lombok's @Data supplies every accessor.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CookbookGroupCommodityEntry {

    private String commodityName;
    private String commodityId;
    private double price;
    private int commoditySortNum;
    private String commoditySpec;
    private String imageUrl;
    private int isPromotion;
    private double specialPrice;
    private String memberPrice;

    private boolean newCommodity;
    private String promotionTips;
    private int soldOut;
    /**
     * Lombok names this boolean's getter isNew() and its setter setNew(), next to isNewCommodity()
     * for newCommodity.
     */
    private boolean isNew;
    private int isProcess;
    private List<Process> processList;//加工参数
    private List<CommodityTag> tagList;
    private int minOrderQuantity; // 最小起购数

    //移动端副标题商品名称
    private String commoditySubName;

}
