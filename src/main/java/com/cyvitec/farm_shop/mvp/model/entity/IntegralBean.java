package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One points record: its kind and source, time, the bill it came from, and the points ("-5" spent,
 * "20" earned).
 */
@Data
public class IntegralBean implements Serializable {
    private String integralTypeName;
    private String sourceTypeName;
    private String tradeTime;
    private String billCode;
    private String integral;
}
