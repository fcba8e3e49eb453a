/*
 * Holds a token string with three long time values: expireTime, expires and endTime.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class TokenInfoEntity {
    private String token;
    private long expireTime;

    private long expires;

    private long endTime;

}
