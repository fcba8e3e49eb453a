/*
 * Serializable banner item holding an image or video URL, with type choosing between TYPE_IMAGE
 * and TYPE_VIDEO.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BannerUrl implements Serializable {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private String imageUrl;
    private String videoUrl;
    private Long videoTime;//视频播放时间
    private int type;//0：图片 1：视频

}
