/*
 * Serializable Lombok data holder for an order's price breakdown: goods total, discounts, coupons
 * and their list, packing, the freight figures and the amount paid. All money values are kept as
 * strings, so any parsing or summing is left to the caller.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AmountDetail  implements Serializable {

    /**
     * Type code; no values for it are defined here.
     */
    private int type;
    private String title;
    private String arrivalTime;
    /**
     * 商品合计
     */
    private String commodityAmount;
    /**
     * 用户、会员各种优惠总计
     */
    private String discountTotal;
    /**
     * 优惠券合计金额
     */
    private String couponAmount;
    /**
     * 优惠券列表
     */
    private List<Coupon> preOrderCouponODTOList;
    /**
     * 实付金额
     */
    private String totalAmount;
    /**
     *  商品包材
     */
    private Packing packing;
    private String baseFreightAmount;
    /**
     * 运费文言
     */
    private String freightAmountTips;
    /**
     * 运费
     */
    private String freightAmount;
    private String overweightFreightAmount;
    private String overweightFreightTips;
    /**
     * 运费原价
     */
    private String oldFreightFee;
    /**
     * 运费合计原价
     */
    private String oldTotalFreightFee;
    /**
     * 是否超重
     */
    private boolean isOverweight;
}
