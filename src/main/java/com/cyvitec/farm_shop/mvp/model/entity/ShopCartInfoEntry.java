/*
 * Carries one shopping-cart snapshot: commodity groups (gift, promotion, merged, valid, cloud,
 * invalid), coupon and discount figures, subtotals, freight values and tip texts, all as plain
 * fields. Lombok's @Data supplies the accessors and value methods, while the two promotion-list
 * getters are written by hand so readers of those lists get an empty list rather than null. Money
 * amounts are kept as strings, and no arithmetic happens in the class.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok skips generating any method already declared here, so the two promotion getters and
 * canEqual below replace its versions. Its equals and hashCode read fields through getters, so a
 * null promotion list and an empty one compare equal. For the boolean fields isOverweight and
 * isShowBought, Lombok drops the "is" prefix, giving isOverweight() and setOverweight().
 */
@Data
public class ShopCartInfoEntry {

    /**
     * 赠品组
     */
    private GiftCommodityGroup giftGroup;
    /**
     * 普通商品组
     */
    private List<PromotionGroupsBean> promotionGroups;
    /**
     * 云仓合并
     */
    private List<PromotionGroupsBean> promotionGroupsThird;

    private ValidateGroupBean validateGroup;

    private List<CloudGroup> cloudGroups;

    private InvalidateGroupBean invalidateGroup;

    /**
     * 商品修改后提示
     */
    private String checkOrderChange;

    /**
     * 商品状态改变后提示
     */
    private String checkOrder;

    /**
     * 判读印象状态
     */
    private int checkStatus;

    /**
     * 合单后判断状态
     */

    private int checkStatusAndCloudGroup;

    /**
     * 优惠券金额
     */
    private String couponAmount;

    /**
     * 优惠券满减金额
     */
    private String couponFullAmount;

    /**
     * 优惠券满赠
     */
    private String couponGiftAmount;


    /**
     * 所享优惠券的提示语
     */
    private String couponTips;
    /**
     * 优惠了提示
     */
    private String discountTips;
    /**
     * 金额查看新的
     */
    private String discountTipsNew;
    /**
     * 优惠总计金额
     */
    private String discountTotal;

    /**
     * 优惠
     */
    private String discountTotalAndCoupon;

    /**
     * 头部提示语
     */

    private String headTips;

    /**
     * 缺货商品id集合
     */
    private List<String> lackShoppingCartIds;

    private ShoppingCartNumBean passBack;

    /**
     * 可以用的优惠券
     */
    private List<Coupon> preOrderCouponODTOList;

    /**
     * 已经选定数量
     */
    private int selectedCount;

    /**
     * 小计
     */
    private String summation;

    /**
     * 小计加运费
     */
    private String summationAndFreightFee;

    /**
     * 合并云仓小计
     */
    private String summationAndCloudGroup;

    /**
     * 赠品加订单总数小计
     */
    private String summationAndGift;

    /**
     * 订单可用优惠券的金额
     */
    private String summationEnableCoupon;


    /**
     * 金额合并优惠券的
     */
    private String summationWithCoupon;

    /**
     * 购物车总数
     */
    private int totalCount;

    /**
     * 积分兑换
     */
    private List<ExchangeCoupons> couponODTOS;

    private String freightFeeTips;

    private String frozenPicUrl;

    /**
     * 产品的包装
     */
    private Packing packing;

    /**
     * 基础运费
     */
    private String baseFreightFee;
    /**
     * 运费
     */
    private String freightFee;
    /**
     * 超重的额外运费
     */
    private String overweightFreightFee;

    private String overweightTips;


    /**
     * 原价运费
     */
    private String oldFreightFee;
    /**
     * 全部原价运费
     */
    private String oldTotalFreightFee;

    /**
     * 是否超出重量
     */
    private boolean isOverweight;


    /**
     * textview  前面显示 已购买
     */
    private boolean isShowBought;

    /**
     * The generated equals calls canEqual on the other object, and this returns true for any
     * instance of this class or a subclass.
     */
    public boolean canEqual(Object o) {
        return o instanceof ShopCartInfoEntry;
    }

    /**
     * 为空时返回空列表
     */
    public List<PromotionGroupsBean> getPromotionGroups() {
        List<PromotionGroupsBean> promotionGroups = this.promotionGroups;
        // Each null read returns a fresh ArrayList, so items added to it are not stored in the
        // field; use the setter to keep them.
        return promotionGroups == null ? new ArrayList<>() : promotionGroups;
    }

    /**
     * 为空时返回空列表
     */
    public List<PromotionGroupsBean> getPromotionGroupsThird() {
        List<PromotionGroupsBean> promotionGroupsThird = this.promotionGroupsThird;
        // Same null rule as getPromotionGroups, applied to the merged cloud-warehouse groups.
        return promotionGroupsThird == null ? new ArrayList<>() : promotionGroupsThird;
    }

}
