/*
 * Holds a pay-password check result: success, lock state, last lock time and a message.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class VerifyPayPwdBean {

 private boolean hasLock;
 private long lastLockTime;
 private String msg;
 private boolean paySuccess;

 public boolean canEqual(Object o) {
  return o instanceof VerifyPayPwdBean;
 }
}
