/*
 * Serializable coupon record with an id, name, description, a count, an add flag, a list of coupon
 * ids and the ExchangeCouponsCommodity entries it lists.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ExchangeCoupons implements Serializable {
    private boolean addFlag;
    private int count;
    private List<String> couponIds;
    private String couponName;
    private List<ExchangeCouponsCommodity> commodities;
    private String couponDesc;
    private String couponId;
}
