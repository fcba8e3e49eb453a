/*
 * Generic result page: whether more pages follow, the current page number, and a payload of type
 * T.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class PageInfoObj<T> {

    private boolean hasNextPage;
    private int currentPage;
    private T list;

}
