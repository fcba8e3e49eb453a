/*
 * Serializable Lombok data holder linking a delivery address to a shop, with distance, shop
 * coordinates, a delivery-range flag and a list of nearby addresses.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class AddressAndShop implements Serializable {

    /**
     * Static constant, so it is neither serialized nor given Lombok accessors.
     */
    public final static String KEY = "Bean_ShopAndAddress";

    private int code;
    private String distance;//最近距离
    private String poiTitle;//详情地址
    private String shopId;//店铺ID
    private String shopName;//店铺名称
    private String realDetailAddress;//收货地址
    private ArrayList<Address> possibleAddress;//最近店铺地址
    private int ifIncomeShop;//收货地址是否在配送范围内
    private String shopBaiduLatitude;//店铺纬度
    private String shopBaiduLongitude;//店铺经度
}
