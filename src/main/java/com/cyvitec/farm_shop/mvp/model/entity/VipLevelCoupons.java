/*
 * Ties a Coupon list to a member name, level number and level id; Lombok generates accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class VipLevelCoupons {

    private String memberName;

    private int memberLevel;

    private String memberLevelId;

    private List<Coupon> couponList;

}
