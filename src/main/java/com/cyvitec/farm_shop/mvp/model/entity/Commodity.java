package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品信息
 */
@Data
public class Commodity implements Serializable {

    /**
     * 商品编号
     */
    private String commodityId;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 商品介绍
     */
    private String introduce;
    /**
     * 商品规格
     */
    private String commoditySpec;
    /**
     * 商品单位
     */
    private String commodityUnitName;
    /**
     * 是否称重  0-不称重  1-称重
     */
    private int isWeight;
    /**
     * 商品重量
     */
    private String commodityWeight;
    /**
     * 商品储存条件
     */
    private String storageCondition;
    /**
     * 商品品质天数
     */
    private String qualityDays;
    /**
     * 商品包装规格
     */
    private String commodityPackageSpec;
    /**
     * 销售装箱容量
     */
    private String salesBoxCapacity;

    /**
     * For a boolean field named isNew, Lombok generates the accessors isNew() and setNew(), not
     * isIsNew(), so bean-based mapping sees the property as "new".
     */
    private boolean isNew;

    /**
     * 应用层状态 1-上架  0-下架  2-删除
     */
    private int appStatus;

    /**
     * 库存状态  1-有库存  0-无库存  2-隐藏商品
     */
    private int soldOut;
    /**
     * 营销标签角标文案
     */
    private String promotionTips;
    /**
     * 商品促销Id
     */
    private String promotionId;
    /**
     * 第三方端营销标签角标文案
     */
    private String promotionTipsThird;
    /**
     * 第三方端商品促销Id
     */
    private String promotionThirdId;

    /* 三级类目id  */
    private String thirdCategoryId;

    /**
     * 商品图片
     */
    private String imageUrl;

    /**
     * Lombok's generated equals and hashCode compare this array by its contents, not by reference.
     */
    private String[] imageListUrl;

    /**
     * 商品长图轮播
     */
    private List<ImageInfo> longPicList;

    /**
     * 是否有视频     1-有    0-没有
     */
    private int isVideo;
    /**
     * 视频地址
     */
    private String videoUrl;
    /**
     * 价格
     */
    private double price;
    /**
     * 会员价
     */
    @Deprecated
    private double memberPrice;

    /**
     * 是否有营销活动 1-有  0-没有
     */
    private int isPromotion;

    /* 特价 */
    private double specialPrice;
    /* 特价按钮文案 */
    private String specialPriceTips;

    /**
     * 是否参加限时促销活动 只有选秒杀、团购、限时折扣时有数据 1是  0否
     */
    private int isLimitPromotion;
    /**
     * 限时促销活动  isLimitPromotion  1 时有数据
     */
    private FlashSale limitPromotionInfo;

    /**
     * 是否有加工处理 1-有加工  0-没有加工
     */
    private int isProcess;
    /**
     * 加工处理列表
     */
    private List<Process> processList;
    /* 相关推荐接口返回 */
    private List<DiscoveryFragmentData> recommendCookbookList;

    /**
     * 食鲜生 标签
     */
    private List<CommodityTag> freshTagList;

    /* 商品类型 1-冻品 2-普通商品  */
    private int commodityIsQuickFreeze;
    /* 冻品角标图url */
    private String frozenPicUrl;

    /**
     * 是否是王牌商品 0-否，1-是
     */
    private int aceCommodity;

    /**
     * 标签
     */
    private List<CommodityTag> labelList;

    /**
     * 秒杀活动的商品状态，只有isLimitPromotion为1是有效   1-直接下单   2-提前加入购物车  3-无法购买
     */
    private int flashSaleStatus;

    /**
     * 最小起售数量
     */
    private int minOrderQuantity;

    /**
     * 是否可用优惠券，1是  0否
     */
    private int enableCoupon;

    /**
     * 是否可用积分支付  1是  0否
     */
    private int unableIntegral;

    /**
     * 商品所有优惠券标签
     */
    private List<String> couponTagList;

    /**
     * 我的未领取优惠券
     */
    private List<Coupon> unreceivedList;

    /**
     * 我的未使用优惠券
     */
    private List<Coupon> unusedList;

    /**
     * 商品榜单名称
     */
    private String rankName;
    /**
     * 商品榜单排名
     */
    private int rankNum;
    /**
     * 商品榜单Id
     */
    private String rankId;
    /**
     * 榜单Tips
     */
    private String rankTips;
    /**
     * 自定义促销名称
     */
    private String promotionName;
    /**
     * 预售Id
     */
    private String presaleId;
    /**
     * 预售价格
     */
    private double presalePrice;
    /**
     * 提货日期
     */
    private String pickupDate;
    /**
     * 提货日期文案
     */
    private String pickupDateMsg;
    /**
     * 预售截止时间
     */
    private String presaleEndTime;
    /**
     * 是否预售商品 0否  1是
     */
    private int isPresale;
    /**
     * 卖点标签
     */
    private List<SellingPoint> sellingPointList;
    /**
     * 商品列表销量文案
     */
    private String salesOrderTips;

    private List<CTag> viewList;

    /**
     * 取货日期文案
     */
    private String earliestTimeMsg;


    /**
     * 有货
     */
    public boolean isHasStock(){
        // Only soldOut 1 counts as in stock; both 0 (no stock) and 2 (hidden) return false.
        return this.soldOut == 1;
    }

    /**
     * 设置是否有货
     */
    public void setHasStock(boolean hasStock){
        // Maps true to 1 and false to 0 and never writes 2, so calling this on a hidden item
        // (soldOut 2) overwrites its hidden state.
        this.soldOut = hasStock ? 1 : 0;
    }

}
