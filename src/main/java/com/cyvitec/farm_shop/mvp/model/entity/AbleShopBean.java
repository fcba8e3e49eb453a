/*
 * Serializable shop entry; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AbleShopBean implements Serializable {
  private String address;
  private boolean recommendFlag;
  private String shopId;
  private String shopName;
}
