/*
 * Row model for a multi-type list. itemType selects a title or coupon row, bgType selects a
 * header, middle, footer or lone-row background, and data carries the row's payload.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 根类通用的Bean
 *
 */
@Data
public class CouponExchangeItem implements Serializable, MultiItemEntity {

    public static final String KEY = "Bean_CouponExchangeItem";

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_COUPON = 2;

    public static final int BG_TYPE_HEADER = 1;
    public static final int BG_TYPE_MIDDLE = 2;
    public static final int BG_TYPE_FOOTER = 3;
    public static final int BG_TYPE_ONLY_ONE = 4;

    private int itemType; // 根类的Item类型 type表达的含义说明

    private int bgType; // 1、Header ； 2、Middle ；3、Footer ；4、单独一个  background标志

    private String id; // 每个节点 数据的关联Id标志

    private String title; // 每个节点的Title标志

    private int level;  // 每个节点的层级标志

    /**
     * Untyped payload: readers must cast it back to whatever the builder stored for this itemType.
     */
    private Object data; // 每个节点的数据


    public boolean canEqual(Object o) {
        return o instanceof CouponExchangeItem;
    }

    /**
     * The list adapter reads this value to choose each row's view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
