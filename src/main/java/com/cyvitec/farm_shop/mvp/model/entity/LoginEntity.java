/*
 * Carries login request values as a Lombok @Data bean with generated accessors, equals and
 * toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class LoginEntity {

    private String loginId;
    private String loginType;
    private String password;
    private String telephone;
    private String userName;
    private String verificationCode;
    /**
     * Lombok names this getter isHasPwEncrypt() because the field is a primitive boolean.
     */
    private boolean hasPwEncrypt;

}
