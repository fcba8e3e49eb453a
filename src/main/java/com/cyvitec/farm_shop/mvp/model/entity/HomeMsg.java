package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The home page's pop-up notice: msgWay 2 is a picture (msgPicUrl, opening msgTargetTypeUrl),
 * otherwise a title and text; msgPopupRate says how often it may show.
 */
@Data
public class HomeMsg implements Serializable {
    private String msgId;
    private int msgPopupRate;
    private int msgWay;
    private String msgPicUrl;
    private String msgTargetTypeUrl;
    private String msgTitle;
    private String msgDetails;
}
