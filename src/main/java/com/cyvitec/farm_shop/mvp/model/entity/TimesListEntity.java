/*
 * Groups one delivery date's display text with its time slots and a flag marking whether that date
 * is chosen.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 配送时间列表
 *
 **/
@Data
public class TimesListEntity implements Serializable {
    private String deliveryOnlyDateDisplay;
    private List<DeliveryTimesEntity> timeList;
    private boolean isChecked;
}
