/*
 * Plain data holder for a shop commodity entry; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class KeyShopInfo {
    private String id;
    private String shopId;
    private String commodityAppName;
    private String commodityId;

    /**
     * 展示名称
     */
    private String showName;

    private String sourceType;
}
