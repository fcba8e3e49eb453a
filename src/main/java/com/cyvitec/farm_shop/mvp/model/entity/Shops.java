/*
 * Wraps one page of Shop results with a flag marking the last page; Lombok @Data generates the
 * accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 列表返回
 *
 **/
@Data
public class Shops implements Serializable {
    private List<Shop> list;
    private boolean isLastPage;
}
