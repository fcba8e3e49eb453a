/*
 * Carries a store's details attached to an order as a serializable Lombok @Data bean, with
 * canEqual limiting the generated equals to ShopInfo instances.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单的门店信息
 */
@Data
public class ShopInfo implements Serializable {

    private String shopId;
    private String shopName;
    private String shopAddress;
    private String mobile;
    private double distance;
    private String distanceDesc;
    private double baiduLatitude;
    private double baiduLongitude;
    /**
     * Two coordinate pairs are stored side by side; nothing here converts between them.
     */
    private double latitude;
    private double longitude;
    private String reminder;

    public boolean canEqual(Object o) {
        return o instanceof ShopInfo;
    }
}
