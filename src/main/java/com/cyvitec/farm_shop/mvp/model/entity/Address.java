/*
 * Delivery address record with contact, region names, delivery and selection flags, nearby shops
 * and map coordinates, which also serves as a multi-type list item through getItemType.
 * Coordinates come in through the Baidu setters, which also fill latitude and longitude rounded to
 * six decimals, while the latitude and longitude getters recompute from the Baidu fields. Three
 * string builders join region and POI parts and skip empty ones. Lombok @Data generates the
 * remaining accessors, equals and hashCode, and the methods written here take the place of the
 * generated ones.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Address implements Serializable, MultiItemEntity {
    //实体的key
    public static final String KEY = "Bean_Address";

    private String id;

    private String address;
    //地址的标签
    private Integer addressTag;
    //地址标题
    private String poiTitle;

    private String cityName;
    private Integer sex;
    //是否为默认收货地址
    private int defaultStatus;
    //县名
    private String districtName;
    //百度原始纬度
    private double baiduLatitude;
    //百度原始经度
    private double baiduLongitude;
    //联系电话
    private String mobile;
    //省名
    private String provinceName;
    //联系人
    private String receiveMan;
    //是否支持配送
    private int deliveryFlag;
    //是否选中
    private boolean isChecked;
    //是否置顶
    private int isTop;
    private String tips;
    //是否在送货范围内
    private int rangeFlag;
    private ArrayList<Shop> shopList;

    //判断是不是当前实时的定位
    private boolean isCurrentLocation;
    //不可配送地址的类型
    private int noAddressType;

    //判断是选择的POI点地址还是默认的省市区地址
    private boolean isPoiAddress;

    private double latitude;

    private  double longitude;

    private float radius;

    private float direction;

    private int currentTag;

    /**
     * 保留小数点后6位
     */
    public static double format1(double value) {

        // BigDecimal(double) keeps the exact binary value of the double, so rounding acts on that
        // value rather than on its decimal text.
        BigDecimal bd = new BigDecimal(value);
        // HALF_UP at scale 6 turns 113.1234567 into 113.123457.
        BigDecimal bd1 = bd.setScale(6, RoundingMode.HALF_UP);
        return bd1.doubleValue();
    }

    /**
     * 获取省市区+地址
     */
    public String getAllAddress() {
        // Each part is null-safe. The province is left out when it equals the city, so the same
        // name is not printed twice.
        return (TextUtils.isEmpty(provinceName) ? "" :
                (provinceName.equals(cityName) ? "" : provinceName)) +
                (TextUtils.isEmpty(cityName) ? "" : cityName) +
                (TextUtils.isEmpty(districtName) ? "" : districtName) +
                (TextUtils.isEmpty(poiTitle) ? "" : poiTitle) +
                (TextUtils.isEmpty(address) ? "" : address);
    }

    /**
     * 区名+地址标题
     */
    public String getWholeAddressNoXX() {
        // The space is always added, so with both parts empty the result is " ".
        return (TextUtils.isEmpty(districtName) ? "" : districtName) + " " +
                (TextUtils.isEmpty(poiTitle) ? "" : poiTitle);
    }

    /**
     * 区名+地址标题+地址
     */
    public String getWholeAddress() {
        return (TextUtils.isEmpty(districtName) ? "" : districtName) + " " +
                (TextUtils.isEmpty(poiTitle) ? "" : poiTitle) + " " +
                (TextUtils.isEmpty(address) ? "" : address);
    }


    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
        // Sets the rounded latitude field too, so both fields stay in step when data is loaded
        // through this setter.
        setLatitude(baiduLatitude);
    }
    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
        setLongitude(baiduLongitude);
    }

    //由百度原始纬度计算
    public double getLatitude() {
        // Reads baiduLatitude, not the latitude field, so calling setLatitude alone does not
        // change what this returns.
        return format1(baiduLatitude);
    }

    //由百度原始经度计算
    public double getLongitude() {
        return format1(baiduLongitude);
    }

    public void setLatitude(double latitude) {
        // Rounds to six decimals before storing.
        this.latitude = format1(latitude);
    }
    public void setLongitude(double longitude) {
      this.longitude = format1(longitude);
    }

    @Override
    public int getItemType() {
        return itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * View type returned to the list adapter; it defaults to 0 until setItemType is called.
     */
    private int itemType;
}
