/*
 * Cookbook entry for the discovery list, built from picture, name and category or from category
 * alone; @Data writes accessors, except the hand-written size getters that replace zero with 200.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DiscoveryFragmentData {
    private String categoryId;
    private String categoryName;
    private String cookbookCode;
    private String cookbookId;
    private String cookbookName;
    private int defaultPicType;
    private String defaultPicUrl;
    private String defaultVideoUrl;
    private int defaultPicWidth;
    private int defaultPicHeight;
    private int isCollect;

    /**
     * Argument order is picture URL, cookbook name, category name; categoryId stays null.
     */
    public DiscoveryFragmentData(String defaultPicUrl, String cookbookName, String categoryName) {
        this.categoryName = categoryName;
        this.cookbookName = cookbookName;
        this.defaultPicUrl = defaultPicUrl;
    }

    /**
     * Numeric fields stay zero, so both size getters report 200.
     */
    public DiscoveryFragmentData(String categoryId, String categoryName) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    // An unset width falls back to 200
    public int getDefaultPicWidth() {
        // Only exactly zero is replaced; a negative width passes through unchanged.
        if (defaultPicWidth == 0) {
            return 200;
        } else {
            return defaultPicWidth;
        }
    }

    // An unset height falls back to 200
    public int getDefaultPicHeight() {
        if (defaultPicHeight == 0) {
            return 200;
        } else {
            return defaultPicHeight;
        }
    }

}
