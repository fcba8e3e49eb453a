package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A goods category; a first-level one has parentCategoryId "0" and its sub-categories in children.
 */
@Data
public class Category implements Serializable {
    private String categoryId;
    private String categoryName;
    private String parentCategoryId;
    private List<Category> children;
}
