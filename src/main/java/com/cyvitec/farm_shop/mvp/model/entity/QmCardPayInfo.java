/*
 * Serializable card-payment response bean; Lombok @Data generates its accessors, equals, hashCode
 * and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

//卡支付返回参数
@lombok.Data
public class QmCardPayInfo implements Serializable{

    private String balance;
    /**
     * Lombok names this boolean's getter isHasLocking.
     */
    private boolean hasLocking;
    private String isSelected;
    private String lockTime;
    private String payType;
    private List<String> tips;

}
