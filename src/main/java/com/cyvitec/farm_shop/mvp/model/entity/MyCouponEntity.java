/*
 * Holds one coupon entry as plain string, int and boolean fields with no logic of its own;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class MyCouponEntity {
    private String amountFull;
    private String availableTime;
    private String couponId;
    private String couponName;
    private String id;
    private String reduceAmount;
    private List<CouponScopeEntry> scopeList;
    private String couponDesc;
    private String couponAmountTips;

    /**
     * 优惠券类型
     */
    private int couponClass;
    private boolean curShopCanUse;
    private String couponDate;

    /**
     * 发放机构类型
     */
    private int publishType;

    /**
     * 发放人或者发放机构
     */
    private String publishName;
    private String businessTypeStr;
    private int goUse;
    private String couponDescTips;
    private int available;
    /**
     * Lombok drops the "is" prefix for boolean fields named like this, so the accessors are
     * isShowMore() and setShowMore().
     */
    private boolean isShowMore;
    private boolean isTitle;
}
