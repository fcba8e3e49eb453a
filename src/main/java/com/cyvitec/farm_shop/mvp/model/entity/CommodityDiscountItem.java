/*
 * Describes one row of a multi-type list: the adapter reads getItemType, which returns the
 * itemType field, expected to be TYPE_TITLE, TYPE_DISCOUNT or TYPE_COUPON.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品优惠券实体类
 */
@Data
public class CommodityDiscountItem implements Serializable, MultiItemEntity {

    public static final String KEY = "Bean_CommodityDiscountItem";
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_COUPON = 2;

    /**
     * Defaults to 0, which equals TYPE_TITLE, until it is set.
     */
    private int itemType; //类型标识
    private String id;
    private String title;
    private String subTitle;
    private Object data;

    @Override
    public int getItemType() {
        return itemType;
    }
}
