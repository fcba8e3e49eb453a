/*
 * Holds one store's details as a serializable bean whose getters, setters, equals and hashCode
 * come from Lombok's @Data. It exposes itemType so a multi-type list adapter can pick a layout for
 * each entry. The class writes its own canEqual, toString and getItemType, and Lombok does not
 * generate members that already exist.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 类的用途：门店信息
 */
@Data
public class Shop implements Serializable, MultiItemEntity {

    /**
     * Fixed key name kept as a class constant; no code in this class reads it.
     */
    public static final String KEY = "Bean_Shop";

    /**
     * distance : 距离
     * district : 所在区域
     * ifPurchase : 是否代购
     * address: 门店地址
     * realDetailAddress: 门店地址全名
     * shopCode : 门店表示
     * shopId : 门店id
     * shopName : 门店名字
     * withinRange : 在范围内
     * shopType : 门店类型
     * shopTypeName: 门店类型名称
     * shopStatus : 门店状态
     * shopStatusName : 门店状态名称
     * mobile : 门店电话
     * baiduLatitude : 纬度
     * baiduLongitude : 经度
     * isSelected : 是否选中
     * itemType : 列表条目类型
     */
    private String distance;
    private String district;
    private int ifPurchase;
    private String address;
    private String realDetailAddress;
    private String shopCode;
    private String shopId;
    private String shopName;
    private int withinRange;
    private int shopType;
    private String shopTypeName;
    private int shopStatus;
    private String shopStatusName;
    private String mobile;
    /**
     * Coordinates are plain doubles, so they read 0.0 until they are set.
     */
    private double baiduLatitude;
    private double baiduLongitude;
    private boolean isSelected;
    private int itemType;

    /**
     * Lombok's generated equals calls this on the other object, so a Shop only equals another Shop
     * or a subclass instance whose fields all match.
     */
    public boolean canEqual(Object o) {
        return o instanceof Shop;
    }

    @Override
    public String toString() {
        // Lombok names the getter of the boolean field isSelected isSelected(), not
        // getIsSelected(), and that is the call used here.
        return "Shop(distance=" + this.getDistance() + ", district=" + this.getDistrict() + ", ifPurchase=" + this.getIfPurchase() + ", address=" + this.getAddress() + ", realDetailAddress=" + this.getRealDetailAddress() + ", shopCode=" + this.getShopCode() + ", shopId=" + this.getShopId() + ", shopName=" + this.getShopName() + ", withinRange=" + this.getWithinRange() + ", shopType=" + this.getShopType() + ", shopTypeName=" + this.getShopTypeName() + ", shopStatus=" + this.getShopStatus() + ", shopStatusName=" + this.getShopStatusName() + ", mobile=" + this.getMobile() + ", baiduLatitude=" + this.getBaiduLatitude() + ", baiduLongitude=" + this.getBaiduLongitude() + ", isSelected=" + this.isSelected() + ", itemType=" + this.getItemType() + ")";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
