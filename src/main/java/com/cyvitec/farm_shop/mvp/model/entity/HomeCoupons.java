package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A coupon block of the home page: its picture and size, background colour, how the coupons are
 * handed out (publishType 1: tap to claim) and the coupons.
 */
@Data
public class HomeCoupons implements Serializable {
    private String couponPublishRuleId;
    private String imgUrl;
    private float realWidth;
    private float realHeight;
    private String color;
    private int publishType;
    private List<HomeCouponsItem> itemList;
}
