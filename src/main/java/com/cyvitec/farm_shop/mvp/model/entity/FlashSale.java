/*
 * Carries a limited-time discount price with its begin, end and current times as longs. The four
 * STATUS_ constants are integer state codes, and this class never derives them from the times.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlashSale implements Serializable {
    public static final int STATUS_END = 1;
    public static final int STATUS_BEGINNING = 2;
    public static final int STATUS_NOT_READY = 3;
    public static final int STATUS_READY = 4;
    private double limitPromotionPrice;// 商品限时折扣价格
    private long beginTime;// 限时折扣开始时间long格式
    private long endTime;// 限时折扣结束时间long格式
    private long currentTime;
}
