package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A long detail picture of a commodity and its size.
 */
@Data
public class ImageInfo implements Serializable {
    private String longPicUrl;
    private float longPicWidth;
    private float longPicHeight;
}
