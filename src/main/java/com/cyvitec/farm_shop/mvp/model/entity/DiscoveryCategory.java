/*
 * Category record for discovery lists, buildable empty or from three strings; @Data adds accessors
 * and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor

public class DiscoveryCategory {
    private String categoryCode;
    private String categoryId;
    private String categoryName;
    private String visitCategoryPicUrl;
    private boolean selected;

    /**
     * Leaves visitCategoryPicUrl null and selected false.
     */
    public DiscoveryCategory(String categoryCode, String categoryId, String categoryName) {
        this.categoryCode = categoryCode;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

}
