/*
 * Holds one refund line item: commodity, price, quantity and return-process fields as strings,
 * plus an int delivery mode and gift flag. Lombok's @Data generates the accessors. The
 * hand-written getters below take the place of Lombok's for five fields, so callers get a zero
 * string instead of an empty value.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import app.util2.ListUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefundItems implements Serializable {
    private int deliveryMode;
    private String shopId;
    private String detailId;
    private String commodityId;
    private String commodityName;
    private String boxGauge;
    private String price;
    private String num;
    private String subTotal;
    private String imageUrl;
    private String ableReturnNum;
    private String actualPayTotal;
    private String returnStatus;
    private String fixTips;
    private String processName;
    private String processId;
    private String promotionStatus;
    private String promotionId;
    private int isGift;
    private String commodityAppName;
    private String commoditySubName;
    private String commoditySpec;
    private String commodityPicUrl;
    private String quantity;
    private String number;
    private String totalAmount;
    private Process process;
    private String returnTips;

    /**
     * When ListUtils.isEmptyString reports price empty, the field itself is overwritten with
     * "0.00". The first get call therefore changes the object, and later reads see the default.
     */
    public String getPrice() {
        if (ListUtils.isEmptyString(price)) {
            price = "0.00";
        }
        return price;
    }

    /**
     * Count fields such as num and ableReturnNum default to "0", not "0.00".
     */
    public String getNum() {
        if (ListUtils.isEmptyString(num)) {
            num = "0";
        }
        return num;
    }

    public String getSubTotal() {
        if (ListUtils.isEmptyString(subTotal)) {
            subTotal = "0.00";
        }
        return subTotal;
    }

    public String getAbleReturnNum() {
        if (ListUtils.isEmptyString(ableReturnNum)) {
            ableReturnNum = "0";
        }
        return ableReturnNum;
    }

    public String getActualPayTotal() {
        if (ListUtils.isEmptyString(actualPayTotal)) {
            actualPayTotal = "0.00";
        }
        return actualPayTotal;
    }


}
