/*
 * Serializable Lombok data holder for one coupon. It combines fields that the existing comments
 * mark as table-linked or app-supplied with display strings and counts, plus four client-side
 * boolean flags for availability, selection, expansion and whether the coupon is already held.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors and field-by-field equals, hashCode and toString. For isShowMore and
 * isHad the accessors drop the prefix, giving isShowMore()/setShowMore(boolean) and
 * isHad()/setHad(boolean).
 */
@Data
public class Coupon implements Serializable {
    /**
     * Every field feeds equals and hashCode, so toggling checked or available changes both.
     */
    private String id;

    /**
     * （库表关联）（app须获取后传入）优惠券id
     */
    private String couponId;

    /**
     * （库表关联）优惠券名称
     */
    private String couponName;

    /**
     * （App展示使用）满多少钱
     */
    private String amountFull;

    /**
     * （App展示使用）优惠券面额或者折扣
     */
    private String couponAmountTips;

    /**
     * （App展示使用）优惠券品类
     */
    private String shopTypeTips;
    /**
     * （App展示使用）业务类型
     */
    private String businessTypeStr;

    /**
     * （库表关联）（app须获取后传入）优惠券分类 0、满减券，1、折扣券，2、运费券
     */
    private int couponClass;

    /**
     * （App展示使用）优惠券使用说明
     */
    private String couponDesc;

    /**
     * （库表关联）（app须获取后传入）适用范围:0、全品类，1、品牌券，2、店铺券，3、品类券
     */
    private int couponType;

    /**
     * （库表关联）发布规则id
     */
    private String publishRuleId;

    /**
     *（库表关联）满减优惠券减多少钱
     */
    private String reduceAmount;

    /**
     * （库表关联）（app须获取后传入）优惠券使用时间
     */
    private String availableTime;

    /**
     * （App展示使用）已领取数量
     */
    private int totalGetQuantity;

    /**
     * （App展示使用）发放数量
     */
    private int totalQuantity;

    /**
     * （App展示使用）限领数量
     */
    private int limitQuantity;

    /**
     * （App展示使用）兑换状态，0：领取，1：兑换
     */
    private int exchangeStatus;

    /**
     * （App展示使用）兑换状态，0：立即领取，1：已抢光
     */
    private String exchangeStatusStr;

    /**
     * （App展示使用）所需积点
     */
    private int price;

    /**
     * （App展示使用）优惠券截止日期
     */
    private String couponDate;

    //App使用，用于备注当前优惠券可用还是不可用
    private boolean available;

    //App使用，用于备注当前优惠券被选中
    private boolean checked;

    //是否需要展示全部优惠券,默认不展示
    private boolean isShowMore;

    //app使用,备注优惠券是已经兑换
    private boolean isHad;

    /**
     * Lombok's generated equals calls other.canEqual(this), so only Coupon instances can match.
     */
    public boolean canEqual(Object o) {
        return o instanceof Coupon;
    }
}
