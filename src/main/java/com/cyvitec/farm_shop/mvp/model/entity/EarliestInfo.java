/*
 * Serializable holder that pairs an earliest-time string and a message with a list of Commodity
 * entries; @Data generates its accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EarliestInfo implements Serializable {
    private String earliestTime;
    private String msg;
    private List<Commodity> commodityList;
}
