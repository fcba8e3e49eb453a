/*
 * Serializable Lombok holder combining an amount and bill code with one already-purchased shop, a
 * reminder text and a paged shop list.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PickUpShopBean implements Serializable {

    private String amount;
    private String billCode;
    private ShopInfo alreadyPurchaseShop;
    private String reminder;
    private PageInfo<ShopInfo> shopList;
}
