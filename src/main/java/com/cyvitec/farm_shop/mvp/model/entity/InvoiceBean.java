/*
 * Plain Lombok @Data holder for invoice status and number, customer tax and contact fields,
 * invoice URL, order ids, tax amount and creation time, all kept as strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class InvoiceBean {

    private String invoiceStatus;
    private String invno;
    private String shopId;
    private String custname;
    private String custtaxnr;
    private String custmobile;
    private String custemail;
    private String invoiceUrl;
    private String orderId;
    private String orderCode;
    private String taxAmount;
    private String createTime;

}
