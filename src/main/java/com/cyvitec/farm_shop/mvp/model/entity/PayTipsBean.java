/*
 * Lombok data holder linking a tip text to a payment type id, begin and end time strings, and a
 * status.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class PayTipsBean {

    private String paytypeId;
    private String beginTime;
    private String endTime;
    private String status;
    private String tip;
    private String id;
}
