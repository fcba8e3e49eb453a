/*
 * Holds a category id, cookbook name, page number and page size, all set by one constructor;
 * Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class DiscoveryFragmentDataBody {

    private String categoryId;
    private String cookbookName;
    public int pageNo;
    public int pageSize;

    public DiscoveryFragmentDataBody(String categoryId, String cookbookName, int pageNo, int pageSize) {
        this.categoryId = categoryId;
        this.cookbookName = cookbookName;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
