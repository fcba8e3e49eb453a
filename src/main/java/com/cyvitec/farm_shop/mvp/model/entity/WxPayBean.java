/*
 * Carries a payment request's parameters and its signature, all as strings. @Data generates
 * accessors, equals and hashCode.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String timestamp;

    public boolean canEqual(Object o) {
        return o instanceof WxPayBean;
    }
}
