/*
 * Lombok @Data holder for a list of commodities plus discount, promotion id, subtotal, tips and
 * type strings; only the commodity getter is written by hand.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class InvalidateGroupBean {

    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;

    /**
     * Returns a new empty list when the field is null but does not store it, so anything added to
     * that result is lost.
     */
    public List<CommoditiesBean> getCommodities() {
        return commodities == null ? new ArrayList<>() : commodities;
    }
}
