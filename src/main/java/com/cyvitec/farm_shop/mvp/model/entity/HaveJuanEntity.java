/*
 * Holds one coupon's display and claim data as plain fields, with no logic of its own; Lombok's
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class HaveJuanEntity {

    private String amountFull;
    private String reduceAmount;
    private String shopTypeTips;
    /**
     * For a boolean field named isChecked, Lombok generates isChecked() and setChecked(); the same
     * applies to isShow.
     */
    private boolean isChecked;
    private int totalGetQuantity;
    private int totalQuantity;
    private String publishRuleId;
    private String couponId;
    private String availableTime;
    private int limitQuantity;
    private String couponName;
    private boolean isShow;
    private String couponDesc;
    private String couponAmountTips;
}
