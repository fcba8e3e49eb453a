/*
 * Holds one shopping cart list row in a single flat class whose fields cover coupons, promotions,
 * gifts, invalid goods and normal goods. The TYPE_ constants name row kinds for itemType, and the
 * BG_TYPE_ constants name background positions for bgType.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters and setters for every field, so the getItemType() that MultiItemEntity
 * requires comes from itemType, letting a multi-type adapter pick the row layout.
 */
@Data
public class ShoppingCartItem implements MultiItemEntity {

    // 优惠券
    public static final int TYPE_COUPONS = 1;
    // 促销头部
    public static final int TYPE_PROMOTION_HEADER = 8;

    // 促销
    public static final int TYPE_PROMOTION = 7;

    // 赠品
    public static final int TYPE_GIFT = 4;
    // 赠品头部
    public static final int TYPE_GIFT_HEADER = 5;

    // 失效商品
    public static final int TYPE_INVALID = 10;
    // 失效商品头部
    public static final int TYPE_INVALID_HEADER = 11;
    // 失效商品尾部
    public static final int TYPE_INVALID_FOOTER = 12;

    // 普通商品
    public static final int TYPE_NORMAL_COMMODITY = 13;

    // 列表背景 中间
    public static final int BG_TYPE_MIDDLE = 2;
    // 列表背景 头部
    public static final int BG_TYPE_HEADER = 1;
    // 列表背景 尾部
    public static final int BG_TYPE_FOOTER = 3;
    // 列表背景 仅一个
    public static final int BG_TYPE_ONLY_ONE = 4;

    /**
     * The TYPE_ values are not contiguous (1, 4, 5, 7, 8, 10 to 13), so they cannot serve directly
     * as array or list indexes.
     */
    private int itemType;

    /**
     * Places the row within its group: header, middle, footer, or BG_TYPE_ONLY_ONE when the group
     * has just one row.
     */
    private int bgType;
    private int checkStatus;
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    // 失效类型
    private int invalidateType;
    private int num;

    /**
     * Prices and amounts are stored as strings and need parsing before arithmetic, while
     * presalePrice is a double.
     */
    private String originPrice;
    private int commodityIsQuickFreeze;
    private String frozenPicUrl;

    private String amountFull;
    // 可用状态
    private int availableStatus;
    private String beginTime;
    private String couponAmountTips;
    private String couponDesc;
    private String couponName;
    private String endTime;
    private String userCouponId;

    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;

    private String boxGauge;
    private int isWeight;
    private String memberPrice;
    private String price;
    private String takeHomePrice;

    private String processId;
    private String processName;

    private String shoppingCartId;

    private String specialPrice;
    private List<Process> processList;
    private boolean ableAdd;

    private String stockWarningTips;
    private String giftStatus;
    private String giftTips;
    private int minOrderQuantity;
    private int fullStatus;

    private String presaleId;
    private double presalePrice;
    private String pickupDate;
    private String pickupDateMsg;
    private int isPresale;
    private String earliestTime;
    private String earliestTimeMsg;

    private int enableCoupon;

    private int unableIntegral;
}
