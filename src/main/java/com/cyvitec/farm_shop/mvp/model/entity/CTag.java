/*
 * Serializable tag holding display colors, a title and text for a multi-type list; Lombok @Data
 * generates the getItemType() accessor that the MultiItemEntity interface requires.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class CTag implements Serializable, MultiItemEntity {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    private String textColor;
    private String borderColor;
    private String backgroundColor;

    private String title;
    private String text;

    private int viewType;
    /**
     * Read through the generated getItemType() when a list picks this item's layout.
     */
    private int itemType;
}
