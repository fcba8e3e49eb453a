/*
 * Serializable Lombok data holder for one delivery group: its commodities, amounts and counts kept
 * as strings, an address, delivery times and freight figures with tip text.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CloudGroup implements Serializable {

    private String arrivalTime;
    private int checkStatus;
    private List<CommoditiesBean> commodities;
    private String commodityAmount;
    private String commodityCount;
    private String totalAmount;
    private Address addressODTO;
    private ArrayList<CommoditiesBean> commodityItems;
    private List<TimesListEntity> deliveryTimes;

    private String baseFreightAmount;
    private String freightAmount;
    private String freightAmountTips;
    private String overweightFreightAmount;
    private String overweightFreightTips;
    /**
     * Lombok names this field's accessors isOverweight() and setOverweight(), dropping the is
     * prefix.
     */
    private boolean isOverweight;

    public boolean canEqual(Object o) {
        return o instanceof CloudGroup;
    }
}
