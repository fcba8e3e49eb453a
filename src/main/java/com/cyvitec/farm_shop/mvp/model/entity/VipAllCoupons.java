/*
 * Pairs an int integral with VipLevelCoupons groups; Lombok @Data supplies the accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class VipAllCoupons {

    private int integral;

    private List<VipLevelCoupons> memberCouponODTOList;

}
