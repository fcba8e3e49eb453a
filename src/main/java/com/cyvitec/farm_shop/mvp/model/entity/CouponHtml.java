/*
 * Lombok data holder that pairs a coupon id with first-level and second-level category ids.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class CouponHtml {

    private String couponId;

    private String firstCategoryId;

    private String secondCategoryId;

    public boolean canEqual(Object o) {
        return o instanceof CouponHtml;
    }

}
