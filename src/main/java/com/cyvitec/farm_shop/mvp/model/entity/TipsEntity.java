/*
 * Pairs an out-of-stock handling mode code with its tip text and a selection flag for display.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 缺货提示显示
 *
 **/
@Data
public class TipsEntity implements Serializable {

    private int lackProcessMode;
    private String stockOutTips;
    private boolean isSelected;
}
