package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

/**
 * One coupon of a coupon-order request: the body's couponList holds {couponId} objects.
 */
@Data
public class InfoJuan {
    private String couponId;
}
