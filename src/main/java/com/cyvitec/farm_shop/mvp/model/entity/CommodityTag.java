package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品标签实体类
 */
@Data
public class CommodityTag implements Serializable {

    /**
     * Tag type values are Strings, so compare them with equals(), not ==.
     */
    public static final String TYPE_TEXT = "TEXT";//文字标签
    public static final String TYPE_IMAGE = "IMG";//图片标签

    private String tagName;//标签名称
    private String tagBgColor;//标签背景色
    private String picUrl;//图片地址
    private int realWidth;//图片真实宽
    private int realHeight;//图片真实高
    private String labelType;//角标类型
    private String labelName;//标签名称
    private String labelColor;//角标字体颜色
    private String labelBgColor;//角标背景色
    private String labelPicUrl;//角标图片地址

    /**
     * Kept apart from realWidth/realHeight so setting the display size does not overwrite the
     * image's own dimensions.
     */
    private int width; //图片在app的宽
    private int height; //图片在app的高

}
