/*
 * Describes one home page popup advertisement: the image, where a tap leads (a target type with an
 * id or an external URL), how often it pops up, and its id. It is a plain Serializable bean with
 * hand-written getter and setter pairs.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页广告
 */
public class HomeAd implements Serializable {

    //广告图片链接
    private String adPicUrl;
    //广告跳转目标类型
    private int adTargetType;
    //广告跳转目标类型id
    private String adTargetTypeId;
    //外部链接具体地址
    private String adTargetTypeUrl;

    //广告弹出频率
    private int adPopupRate;

    //广告ID
    private String adId;

    private String adFirstLevel;
    private String adSecondLevel;

    /**
     * Each accessor reads or writes its field directly, with no checks, so null strings and any
     * int value pass through unchanged.
     */
    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    /**
     * Because the field is a primitive int, it reads 0 until a value is set.
     */
    public int getAdTargetType() {
        return adTargetType;
    }

    public void setAdTargetType(int adTargetType) {
        this.adTargetType = adTargetType;
    }

    public String getAdTargetTypeId() {
        return adTargetTypeId;
    }

    public void setAdTargetTypeId(String adTargetTypeId) {
        this.adTargetTypeId = adTargetTypeId;
    }

    public String getAdTargetTypeUrl() {
        return adTargetTypeUrl;
    }

    public void setAdTargetTypeUrl(String adTargetTypeUrl) {
        this.adTargetTypeUrl = adTargetTypeUrl;
    }

    /**
     * This is also a primitive int, so an ad whose rate was never set reports 0.
     */
    public int getAdPopupRate() {
        return adPopupRate;
    }

    public void setAdPopupRate(int adPopupRate) {
        this.adPopupRate = adPopupRate;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdFirstLevel() {
        return adFirstLevel;
    }

    public void setAdFirstLevel(String adFirstLevel) {
        this.adFirstLevel = adFirstLevel;
    }

    public String getAdSecondLevel() {
        return adSecondLevel;
    }

    public void setAdSecondLevel(String adSecondLevel) {
        this.adSecondLevel = adSecondLevel;
    }

}
