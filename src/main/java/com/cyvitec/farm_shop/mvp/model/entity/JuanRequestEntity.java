/*
 * Request holder with an order source type, a shop id and a coupon list that is created when first
 * read.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class JuanRequestEntity {

    private String orderSourceType;
    private String shopId;
    private List<InfoJuan> couponList;

    /**
     * Creates and stores an empty list on first access, so callers can add coupons directly to the
     * returned list.
     */
    public List<InfoJuan> getCouponList() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }
}
