/*
 * Serializable delivery slot with begin and end, display text, int flags and tips; @Data generates
 * accessors and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeliveryTimesEntity implements Serializable {
    private String begin;
    private String end;
    private String deliveryOnlyTimeDisplay;
    private String deliveryTimeDisplay;
    private int isFull;
    private int isTight;
    private String fullTips;
    private String tightTips;
    /**
     * For boolean fields named with an is prefix, Lombok generates isChecked and setChecked.
     */
    private boolean isChecked;
    private boolean isSuccess;
}
