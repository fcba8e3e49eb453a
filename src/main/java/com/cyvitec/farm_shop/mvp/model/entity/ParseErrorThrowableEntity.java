/*
 * Lombok data holder for an error code and message, both kept as strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class ParseErrorThrowableEntity {

    private String code;
    private String msg;

}
