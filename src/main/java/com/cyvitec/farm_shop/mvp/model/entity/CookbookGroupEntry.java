/*
 * Holds one named, ordered group of a cookbook's commodity entries, adding these fields to those
 * of MenuForDetailsSuper.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CookbookGroupEntry extends MenuForDetailsSuper {

    private List<CookbookGroupCommodityEntry> commodityList;
    private String cookbookId;
    private String groupId;
    private String groupName;
    private int groupSortNum;

}
