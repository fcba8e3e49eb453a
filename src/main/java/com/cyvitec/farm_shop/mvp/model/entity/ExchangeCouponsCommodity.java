/*
 * Serializable commodity entry with an id, name, spec, image URL, origin price text and int codes
 * for invalidation and presale.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExchangeCouponsCommodity implements Serializable {
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    private int invalidateType;
    private String originPrice;
    private int isPresale;

    /**
     * Lombok names the getter for this boolean isSelected.
     */
    private boolean selected;
}
