/*
 * @Data wrapper around a list of shop items whose getter never returns null.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class KeyShopBean {
    private List<KeyShopInfo> itemList;

    /**
     * Stores a new empty list on first access, so later calls return that same list.
     */
    public List<KeyShopInfo> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }
}
