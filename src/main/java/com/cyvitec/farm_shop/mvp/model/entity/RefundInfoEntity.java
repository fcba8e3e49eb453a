/*
 * Plain data holder for one return request's details, with accessors generated by Lombok and no
 * behaviour of its own.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class RefundInfoEntity {

    private String returnOrderId;
    private String returnOrderIdStr;
    private String returnCode;
    private String returnOrderItemId;
    private String shopId;
    private String returnDate;
    private String status;
    private String returnStatusDesc;
    private String orderCommodityNumber;
    private List<String> commodityPicUrls;
    private String returnReasonId;
    private String returnReasonIdStr;
    private String returnReasonName;
    private String remark;
    private String checkRemark;

    private List<ImgBean> returnPicUrls;
    /**
     * A list of lists, so items arrive grouped rather than flat.
     */
    private List<List<RefundItems>> applyReturnCommodityList;
    /**
     * Primitive int, so it reads 0 when never set, whereas the String and List fields stay null.
     */
    private int deliveryMode;
    //取货地点
    private Address possibleAddress;
}
