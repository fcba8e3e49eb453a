package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One after-sale (return) order in the list: ids, the date in milliseconds as text, delivery mode
 * (3 is self pickup), status ("0" applied, "1" refunded, "2" cancelled), goods count and pictures.
 */
@Data
public class SaleItemBean implements Serializable {
    private String returnOrderId;
    private String returnCode;
    private String returnDate;
    private int deliveryMode;
    private String status;
    private String orderCommodityNumber;
    private List<String> commodityPicUrls;
}
