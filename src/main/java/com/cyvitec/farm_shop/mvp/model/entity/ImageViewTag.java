package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The corner pictures put on commodity images (frozen, fresh every day, ace), and whether the shop
 * is a front warehouse (frontWareHouse 1).
 */
@Data
public class ImageViewTag implements Serializable {
    private String frozenPicUrl;
    private String everyDayFreshPicUrl;
    private String acePicUrl;
    private int frontWareHouse;
}
