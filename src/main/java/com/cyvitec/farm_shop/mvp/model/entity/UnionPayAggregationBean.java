/*
 * Carries the tn transaction voucher string returned for a UnionPay payment.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 银联交易凭证tn
 *
 **/
@Data
public class UnionPayAggregationBean implements Serializable {
    private String tn;
}
