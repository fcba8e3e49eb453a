/*
 * Describes a list header's text, with an optional local or network image; getType works out the
 * display mode from which image is set.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import app.util2.StringUtils;

import java.io.Serializable;

import lombok.Data;

/**
 * 非数据库字段，用于页面显示的列表默认头
 *
 **/
@Data
public class TextInfo implements Serializable {
    public static final int TYPE_TEXT = 0;//只显示文本
    public static final int TYPE_TEXT_IMAGE_NET = 1;//文本加图片
    public static final int TYPE_TEXT_IMAGE_LOCAL = 2;//文本加图片


    private String text;
    private String defaultText;
    private String imageUrl;
    private int imageRes;
    private int type;


    /**
     * Ignores the stored type field. A positive imageRes wins over imageUrl, so imageRes 5 with a
     * URL gives TYPE_TEXT_IMAGE_LOCAL. Otherwise a non-empty URL gives TYPE_TEXT_IMAGE_NET, and
     * anything else gives TYPE_TEXT.
     */
    public int getType() {
        if (imageRes > 0) {
            return TYPE_TEXT_IMAGE_LOCAL;
        } else if (StringUtils.isNotEmpty(imageUrl)) {
            return TYPE_TEXT_IMAGE_NET;
        } else {
            return TYPE_TEXT;
        }
    }
}
