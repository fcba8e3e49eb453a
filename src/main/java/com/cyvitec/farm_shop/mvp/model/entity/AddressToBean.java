/*
 * Lombok data holder grouping address lists with a shop list; unlike most sibling entities here,
 * it does not implement Serializable.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class AddressToBean {

    /**
     * 	最近店铺地址
     */
    private List<Address> possibleAddress;
    /**
     * 	非最近店铺地址
     */
    private List<Address> impossibleAddress;
    /**
     * 	该地址可配送店铺
     */
    private List<Shop> shopList;

}
