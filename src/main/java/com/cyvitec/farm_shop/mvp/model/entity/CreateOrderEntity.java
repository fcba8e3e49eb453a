/*
 * Holds the data for confirming an order: amounts kept as strings, address, coupon, points,
 * delivery, shop and pickup details, and an error code and message. Lombok's @Data generates most
 * accessors, plus equals, hashCode and toString. The hand-written getters below take priority for
 * several list fields. Most of them create an empty list on first read and store it in the field,
 * so callers always get a non-null list and later reads return that same list. Lombok's equals,
 * hashCode and toString read fields through getters by default, so calling them can also fill
 * those null lists.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * For the boolean field isOverweight, Lombok drops the prefix and generates isOverweight() and
 * setOverweight(...); the other boolean fields get getters such as isBuyNow(). Serializing an
 * instance needs every non-null referenced object, including the nested beans and list elements,
 * to be Serializable too.
 */
@Data
public class CreateOrderEntity implements Serializable {
    public static final String KEY = "Bean_CreateOrderInfo";
    public static final int TYPE_YC = 1;
    public static final int TYPE_TG = 2;

    /**
     * 应支付
     */
    private String actuallyPaid;
    /**
     * 商品数量
     */
    private String commodityCount;
    /**
     * 运费赔偿
     */
    private String compensation;
    /**
     * 优惠券优惠
     */
    private String couponDiscount;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 优惠券优惠提示信息
     */
    private String couponTips;
    /**
     * 会员积分
     */
    private String memberPoints;
    /**
     * 最大可用积分
     */
    private int maxMemberPoints;
    /**
     * 积分抵扣
     */
    private String pointsDeduction;
    /**
     * 积分抵扣比例
     */
    private String pointsRatio;
    /**
     * 促销优惠
     */
    private String promotionDiscount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 总原售价
     */
    private String totalOriginPrice;
    /**
     * 积分使用数量
     */
    private int usePoints;
    /**
     * 订单是否变化
     */
    private boolean orderChange;
    /**
     * 购物卡信息
     */
    private QmCardPayInfo giftCardPayType;
    /**
     * 优惠券列表提示信息
     */
    private String couponListTips;
    /**
     * 推荐优惠券提示
     */
    private String recommendCouponDiscountTips;

    /**
     * 收货地址id
     */
    private String receiveId;
    /**
     * 收件人姓名
     */
    private String receiveMan;
    /**
     * 联系方式
     */
    private String receiveMobile;
    /**
     * 省
     */
    private String provinceName;
    /**
     * 市
     */
    private String cityName;
    /**
     * 区
     */
    private String districtName;
    /**
     * 地址title
     */
    private String poiTitle;
    /**
     * 具体地址信息
     */
    private String address;
    /**
     * 选中优惠券张数
     */
    private String selectedCouponNum;
    /**
     * 配送方式
     */
    private int deliveryMode;
    /**
     * 提示可领券列表
     */
    private List<JuanItemEntity> recommendCouponList;
    /**
     * 订单商品图片
     */
    private List<String> imageListUrl;
    /**
     * 商品列表
     */
    private ArrayList<CommoditiesBean> items;
    /**
     * 优惠券列表
     */
    private List<Coupon> couponList;
    /**
     * 是否可以使用积分
     */
    private boolean ableUseMemberPoints;
    /**
     * 支付方式
     */
    private List<PayBean> payTypes;
    /**
     * 无库存或者缺货的购物车ID
     */
    private List<String> lackShoppingCartIds;

    /**
     * 订单总金额
     */
    private String orderAmount;
    /**
     * 订单是否有变化
     */
    private String checkOrderChange;
    /**
     * 商品列表（分组）
     */
    private ArrayList<ArrayList<CommoditiesBean>> commodityItems;
    /**
     * 可选门店列表
     */
    private List<ShopInfo> ableShopList;
    /**
     * 是否有不满足最小起购量的商品
     */
    private boolean notMinOrderQuantity;
    /**
     * 不满足最小起购量的商品的购物车ID
     */
    private List<String> minOrderQuantityShoppingCartIds;
    /**
     * 云团信息
     */
    private List<CloudGroup> cloudGroups;
    /**
     * 已购买过的门店
     */
    private ShopInfo alreadyPurchaseShop;
    /**
     * 合计
     */
    private String summation;
    /**
     * 运费加云团
     */
    private String allFreightAmount;
    /**
     * 是否立即购买
     */
    private boolean buyNow;
    /**
     * 校验购物车时使用
     */
    private String checkOrder;
    /**
     * 订单金额加云团
     */
    private String orderAmountAndCloudGroupon;
    /**
     * 奖励说明
     */
    private String rewardDesc;
    /**
     * 需要处理的列表
     */
    private List<TipsEntity> lackProcessDTOS;
    /**
     * 包装费
     */
    private Packing packing;
    /**
     * 配送费
     */
    private String distributionFee;
    /**
     * 运费提示文案
     */
    private String freightAmountTips;
    /**
     * 运费
     */
    private String freightAmount;
    /**
     * 基础运费
     */
    private String baseFreightAmount;
    /**
     * 原总运费
     */
    private String oldTotalFreightFee;
    /**
     * 超重运费金额
     */
    private String overweightFreightAmount;
    /**
     * 超重提示文案
     */
    private String overweightTips;
    /**
     * 是否超重
     */
    private boolean isOverweight;
    /**
     * 超重说明
     */
    @Deprecated
    private String overSplitWeightTips;
    /**
     * 自提时间
     */
    private String pickupDate;
    /**
     * 预售商品
     */
    private List<Presale> preShoppingODTOs;
    /**
     * 错误码
     */
    private int errCode;
    /**
     * 错误提示信息
     */
    private String errMsg;

    /**
     * 购物车记录ID
     */
    private List<String> shoppingCartIds;

    /**
     * 是否自提
     */
    private boolean selfPickup;
    /**
     * 预计送达时间
     */
    private EarliestInfo earliestCommodity;
    /**
     * 配送时间列表
     */
    private List<TimesListEntity> deliveryTimes;

    /**
     * Lombok's generated equals calls other.canEqual(this) and does not generate canEqual when one
     * already exists, so this method decides that check: any CreateOrderEntity, subclasses
     * included, passes. Being public, it can be called from outside the package, unlike Lombok's
     * protected default.
     */
    public boolean canEqual(Object o) {
        return o instanceof CreateOrderEntity;
    }

    /**
     * A null coupon list becomes a stored empty list, so items added through getCouponList() stay
     * in the entity. After setCouponList(null), the next read again yields a new empty list.
     */
    public List<Coupon> getCouponList() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    /**
     * The outer grouping list is created and stored when null, but the inner group lists it holds
     * are returned as they are, without any null check.
     */
    public ArrayList<ArrayList<CommoditiesBean>> getCommodityItems() {
        if (commodityItems == null) {
            commodityItems = new ArrayList<>();
        }
        return commodityItems;
    }

    public List<String> getMinOrderQuantityShoppingCartIds() {
        // Unlike the other list getters, this returns a fresh empty list without storing it. While
        // the field is null, anything added to the result is lost, so the IDs have to be recorded
        // through the setter.
        return minOrderQuantityShoppingCartIds == null ? new ArrayList<>() : minOrderQuantityShoppingCartIds;
    }

    /**
     * Same lazy pattern as the coupon list: after the first read, the image URL list is never null
     * until the setter is given null.
     */
    public List<String> getImageListUrl() {
        if (imageListUrl == null) {
            imageListUrl = new ArrayList<>();
        }
        return imageListUrl;
    }

    /**
     * The field and return type are ArrayList rather than List, so setItems needs an ArrayList. A
     * null field becomes a stored empty list here.
     */
    public ArrayList<CommoditiesBean> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * The list of cart IDs for out-of-stock items is created on first read, so callers can test
     * isEmpty() without a null check.
     */
    public List<String> getLackShoppingCartIds() {
        if (lackShoppingCartIds == null) {
            lackShoppingCartIds = new ArrayList<>();
        }
        return lackShoppingCartIds;
    }

    /**
     * The payment type list is created and stored when null, so adding options through this getter
     * changes the entity itself.
     */
    public List<PayBean> getPayTypes() {
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }
        return payTypes;
    }

    /**
     * The delivery time list is created on first read, so callers iterating it get no elements
     * rather than a NullPointerException when none were set.
     */
    public List<TimesListEntity> getDeliveryTimes() {
        if (deliveryTimes == null) {
            deliveryTimes = new ArrayList<>();
        }
        return deliveryTimes;
    }
}
