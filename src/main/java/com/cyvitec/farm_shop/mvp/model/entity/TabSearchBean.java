/*
 * A serializable search-tab entry with its label, selection flag, numeric status and search-type
 * string.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询tab bean
 *
 **/
@Data
public class TabSearchBean implements Serializable {
   private boolean isCheck;
   private String name;
   private int status;
   private String searchType;
}
