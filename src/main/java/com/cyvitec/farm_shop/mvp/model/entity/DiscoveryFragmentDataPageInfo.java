/*
 * Holds one page of DiscoveryFragmentData items with paging counters and a hasNextPage flag; @Data
 * supplies the accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class DiscoveryFragmentDataPageInfo {

    private boolean hasNextPage;
    private int currentPage;
    private List<DiscoveryFragmentData> list;
    private int pageNum;
    private int pageSize;


}
