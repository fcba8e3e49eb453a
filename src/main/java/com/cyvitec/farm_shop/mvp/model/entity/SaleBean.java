package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One refund row (SaleAdapter): status ("0" applying, "1" refunded, "2" cancelled), goods name and
 * picture, apply date in milliseconds as text, count, refunded amount and how it is handled.
 */
@Data
public class SaleBean implements Serializable {
    private String status;
    private String commodityAppName;
    private String commodityPicUrl;
    private String returnDate;
    private String number;
    private String totalAmount;
    private Process process;
}
