/*
 * Lombok data holder wrapping one page of OrderListBean items, with the paging flags and counts
 * stored as strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderAllEntry {

    private String total;
    private List<OrderListBean> list;
    private String hasPreviousPage;
    private String hasNextPage;
    private String isLastPage;
    private String nextPage;

}
