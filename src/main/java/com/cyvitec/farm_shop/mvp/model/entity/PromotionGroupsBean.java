package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A promotion group of the cart: its goods and gifts, and the values copied onto the cart row that
 * heads it (same fields as ShoppingCartItem).
 */
@Data
public class PromotionGroupsBean implements Serializable {
    private String promotionId;
    private String type;
    private String tips;
    private String discount;
    private String subTotal;
    private int checkStatus;
    private int fullStatus;
    private List<CommoditiesBean> commodities;
    private List<CommoditiesBean> giftList;
}
