/*
 * Data holder whose Lombok-generated accessors include isOk() for the boolean flag.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 取消订单的返回数据
 */
@NoArgsConstructor
@Data
public class CancelSuccessBean {

    private boolean ok;
    private String tips;


}
