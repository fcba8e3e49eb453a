/*
 * Serializable payment option; Lombok's @Data generates accessors, equality and toString for each
 * field, while the tips getter is written by hand.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PayBean implements Serializable {

    private int isSelected;
    private int payType;
    private List<String> tips;
    private String balance;//余额在此字段储存
    private int qmCardCantUse;

    /**
     * Never returns null: a missing list is replaced by a stored empty one, so callers may add to
     * it.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
