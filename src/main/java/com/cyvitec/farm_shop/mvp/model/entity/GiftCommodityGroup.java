package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The gifts of the cart, each shown as a cart row.
 */
@Data
public class GiftCommodityGroup implements Serializable {
    private List<ShoppingCartItem> commodities;
}
