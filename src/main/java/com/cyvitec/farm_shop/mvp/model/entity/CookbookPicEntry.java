package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A cookbook picture: a banner (picUrl) or a long step picture (longPicUrl and its size). Only the
 * first long picture shows the step title (setpTitleEnable).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CookbookPicEntry extends MenuForDetailsSuper {
    private String picUrl;
    private String longPicUrl;
    private float longPicWidth;
    private float longPicHeight;
    private boolean setpTitleEnable;
}
