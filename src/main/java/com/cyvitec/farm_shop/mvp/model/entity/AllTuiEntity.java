/*
 * Lombok data holder, not Serializable, describing a refund: delivery mode, shop, amount as text,
 * tips and grouped refund items.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AllTuiEntity {

    /**
     * 	配送方式
     */
    private int deliveryMode;
    /**
     * 	商铺ID
     */
    private String shopId;
    /**
     * 	退款金额
     */
    private String returnAmount;
    /**
     * Nested list: each inner list is one group of refund items.
     */
    private ArrayList<ArrayList<RefundItems>> returnCommodityGroups;
    /**
     * 	退款提示文案
     */
    private String returnTips;

}
