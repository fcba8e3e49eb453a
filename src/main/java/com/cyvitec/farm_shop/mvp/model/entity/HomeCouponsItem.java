package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One coupon of a home coupon block. couponClass 1 is an amount-off coupon.
 */
@Data
public class HomeCouponsItem implements Serializable {
    private String couponId;
    private String couponName;
    private String couponTypeDesc;
    private String couponAmountTips;
    private String reduceAmountTips;
    private String endTime;
    private int couponClass;
    private int publishType;
}
