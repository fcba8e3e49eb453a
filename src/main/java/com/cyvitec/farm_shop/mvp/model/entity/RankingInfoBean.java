/*
 * Serializable bestseller-list bean with a background URL, a position type and Commodity items;
 * Lombok @Data generates the accessors and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

//热销榜实体
@lombok.Data
public class RankingInfoBean implements Serializable {
    private String backGroundUrl;
    private int positionType;
    private String rankId;
    private String rankName;
    private List<Commodity> rankItems;
}
