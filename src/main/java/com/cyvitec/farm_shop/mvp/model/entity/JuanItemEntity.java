/*
 * Serializable @Data record of one coupon entry: availability and checked flags, commodity and
 * coupon ids, name, description, date, full and reduce amounts, and tip strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class JuanItemEntity implements Serializable {

    private boolean available;
    private boolean checked;
    private String commodityId;
    private String couponAmountTips;
    private int couponClass;   //优惠券种类
    private String couponDate;
    private String couponDesc;
    private String couponId;
    private String couponName;
    private String fullAmount;
    private String reduceAmount;
    private String shopTypeTips;
    /**
     * For this boolean, Lombok strips the is prefix and generates isShow and setShow.
     */
    private boolean isShow;

}
