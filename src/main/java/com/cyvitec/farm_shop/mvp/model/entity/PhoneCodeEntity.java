/*
 * Lombok data holder for a phone number and its code, plus public code-type string constants that
 * this class itself never reads.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class PhoneCodeEntity {

    public static final String CODE_TYPE_LOGIN = "FARM_APP_LOGIN_CODE";
    public static final String CODE_TYPE_PAY_PASSWORD = "FARM_PAY_PASSWORD_CODE";
    public static final String CODE_TYPE_DEREGISTER = "FARM_APP_DEREGISTER_CODE";
    public static final String CODE_TYPE_PASSWORD = "FARM_APP_PASSWORD_CODE";//修改密码验证码

    private String code;
    private String phone;
}
