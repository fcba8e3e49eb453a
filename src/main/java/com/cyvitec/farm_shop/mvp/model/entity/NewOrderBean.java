/*
 * Carries the result of placing an order: order and payment bill ids, error code and message,
 * change and split flags, and a prepaid bill object per payment channel, with Lombok supplying
 * accessors except the hand-written getter.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class NewOrderBean {
    private String orderId;

    /**
     * 支付单号
     */
    private String payBillId;

    /**
     * 积分100%付款成功
     */
    private String allPointsPayOk;

    /**
     * 店铺关闭提示
     */
    @Deprecated
    private String shopClosedTips;

    /**
     * 未达到最小起订数量
     */
    private List<String> minOrderQuantityShoppingCartIds;

    /**
     * 需要提示的商品集合，为空时返回空列表
     */
    private List<String> warningCommodities;

    /**
     * 订单是否发生变化
     */
    private boolean orderChange;

    /**
     * 是否拆单
     */
    private boolean splitOrder;

    /**
     * 支付宝预支付账单
     */
    private String alipayPrePayBill;

    /**
     * 微信预支付账单
     */
    private WxPayBean wechatPrePayBill;

    /**
     * 银联预支付订单
     */
    private UnionPayBean unionPayPrePayBill;

    /**
     * 银联预支付订单------支付宝
     */
    private UnionPayAliBean unionAlipayPrePayBill;

    /**
     * 银联预支付订单------微信
     */
    private UnionPayWxChatBean unionWechatPrePayBill;

    /**
     * 银联聚合支付订单
     */
    private UnionPayAggregationBean unionPayAggregationPrePayBill;

    /**
     * 错误码
     */
    private int errCode;

    /**
     * 错误信息
     */
    private String errMsg;

    /**
     * Lombok skips generating this getter because it exists; a null field is replaced by a new
     * empty ArrayList stored back into the field, so callers never see null and repeated calls
     * return that same list.
     */
    public List<String> getWarningCommodities() {
        if (warningCommodities == null) {
            warningCommodities = new ArrayList<>();
        }
        return warningCommodities;
    }
}
