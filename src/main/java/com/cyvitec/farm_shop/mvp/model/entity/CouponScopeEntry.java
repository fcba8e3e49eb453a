/*
 * Lombok data holder that links a coupon id to one shop's id and name.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CouponScopeEntry {
    private String couponId;
    private String shopId;
    private String shopName;

    public boolean canEqual(Object o) {
        return o instanceof CouponScopeEntry;
    }
}
