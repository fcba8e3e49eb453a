/*
 * Describes one flash-sale time tab of a shop: begin, end and current times as longs, plus an
 * isCheck selection flag.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class FlashTabBean implements Serializable {
    private String id;
    private long beginTime;
    private long endTime;
    private long currentTime;
    private String shopId;
    private boolean isCheck;
}
