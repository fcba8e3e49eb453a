/*
 * Holds a user's integral count and whether they have checked in.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class SingUserBean {
   private int integral;
   private boolean isCheckedIn;
}
