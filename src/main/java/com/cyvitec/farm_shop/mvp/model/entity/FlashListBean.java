/*
 * Holds one product row of a flash-sale list, with price, stock, promotion and tag lists. Lombok
 * @Data generates the accessors, but the three getters written here replace the generated ones.
 * When ListUtils.isEmptyString reports the value empty, each returns a default instead.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import app.util2.ListUtils;

import java.util.List;

import lombok.Data;

@Data
public class FlashListBean {
    private String commodityId;
    private String commodityIdStr;
    private String commodityName;
    private String commoditySpec;

    private String isWeight;
    private String unitName;

    private List<SellingPoint> sellingPointList;
    private List<CTag> viewList;

    private String price;
    private String imageUrl;
    private boolean isNew;
    private List<Process> processList;
    private String positionInfoId;
    private String specialPrice;
    private String stockNumber;
    private String promotionType;
    private String promotionName;
    private String sortNum;

    private int soldOut;
    private List<CommodityTag> tagList;
    private List<CommodityTag> freshTagList;
    private List<CommodityTag> labelList;
    /**
     * The default is stored back into the field, so a read changes the object. Once getPrice has
     * returned "0.00", the field itself holds "0.00".
     */
    public String getPrice() {
        if (ListUtils.isEmptyString(price)) {
            price = "0.00";
        }
        return price;
    }

    /**
     * An empty promotion type reads back as "0" and is written into the field.
     */
    public String getPromotionType() {
        if (ListUtils.isEmptyString(promotionType)) {
            promotionType = "0";
        }
        return promotionType;

    }
    public String getSpecialPrice() {
        if (ListUtils.isEmptyString(specialPrice)) {
            specialPrice = "0.00";
        }
        return specialPrice;
    }
}
