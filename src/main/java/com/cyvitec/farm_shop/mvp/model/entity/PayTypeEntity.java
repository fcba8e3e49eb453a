/*
 * Serializable payment type with a selection flag and tip lines, with Lombok accessors except the
 * hand-written tips getter.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 支付方式
 */
@Data
public class PayTypeEntity implements Serializable {

    private int isSelected;
    private int payType;
    private List<String> tips;

    /**
     * Stores an empty list when tips is null, so the result is never null.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
