package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A goods tab of the home page (Model.favorXPositionList); id is its position id.
 */
@Data
public class HomeTab implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private String picUrl;
    private int itemType;
}
