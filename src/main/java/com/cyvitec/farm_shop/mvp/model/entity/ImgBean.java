package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A picture of a return request: thumbnail and original.
 */
@Data
public class ImgBean implements Serializable {
    private String thumbnailImg;
    private String originalImg;
}
