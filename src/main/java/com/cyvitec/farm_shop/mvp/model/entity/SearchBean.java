package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A page of search results: the goods found, and recommended goods (sent once the results run out).
 */
@Data
public class SearchBean implements Serializable {
    private List<CategoryCommodity> fromSearch;
    private List<CategoryCommodity> fromRecomm;
}
