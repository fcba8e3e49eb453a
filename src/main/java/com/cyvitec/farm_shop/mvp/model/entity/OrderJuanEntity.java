/*
 * Lombok data holder for an order's coupon tip texts, system type and its recommended, general and
 * disabled coupon lists.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderJuanEntity {

    private String couponListTips;
    private String systemType;
    private String recommendCouponDiscountTips;
    private List<Coupon> couponDisableList;

    private List<Coupon> recommendCouponList;
    private List<Coupon> couponList;

}
