/*
 * Holds the parameters for adding an item to the cart as a Lombok @Data bean whose five values are
 * all strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

/**
 * 类的用途：加入购物车的参数
 */
@Data
public class ShoppingCartAddEntity {
    /**
     *参数
     * commodityId : 1
     * num : 2
     * shopId : 1
     * shoppingCartId : *
     */
    private String commodityId;
    /**
     * The quantity is kept as text, not a number.
     */
    private String num;
    private String processId;
    private String shopId;
    private String shoppingCartId;

    public boolean canEqual(Object o) {
        return o instanceof ShoppingCartAddEntity;
    }

    @Override
    public String toString() {
        // Because toString is written out here, Lombok leaves it alone; it prints the fields in
        // declaration order.
        return "ShoppingCartAddEntity(commodityId=" + this.getCommodityId() + ", num=" + this.getNum() + ", processId=" + this.getProcessId() + ", shopId=" + this.getShopId() + ", shoppingCartId=" + this.getShoppingCartId() + ")";
    }
}
