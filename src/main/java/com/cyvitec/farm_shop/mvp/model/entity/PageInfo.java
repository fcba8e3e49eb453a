package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of a list: the page's items, its number and size, and whether another page follows.
 * Lombok names the boolean's getter isHasNextPage().
 */
@Data
public class PageInfo<T> implements Serializable {
    private boolean hasNextPage;
    private int currentPage;
    private List<T> list;
    private int pageNum;
    private int pageSize;
}
