package com.cyvitec.farm_shop.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommoditiesBean implements Serializable {
    private String boxGauge;//箱规
    private int checkStatus;//选择状态
    private String commodityId;//商品id
    private String commodityName;//商品名称
    private String commoditySpec;//商品规格
    private String imageUrl;//商品图片
    private String invalidateType;//失效类型
    private int isWeight;//是否称重商品
    private String memberPrice;//会员价
    private int num;//购买数量
    private String originPrice;//原价
    private String price;//折扣价
    private String takeHomePrice;//带回家价格
    private String processId;//加工工艺
    private String processName;//加工工艺名
    private String shoppingCartId;//购物车id
    private String specialPrice;//秒杀价
    private List<Process> processList;//加工工艺列表
    private boolean ableAdd;//是否可以增加商品数量 true 可以增加 false 不能增加
    private String stockWarningTips;//库存预警提示信息
    private String giftStatus;//赠品状态
    private String giftTips;//赠品提示
    private int commodityIsQuickFreeze;//是否速冻商品
    private String frozenPicUrl;//速冻图片
    private int minOrderQuantity;//最小起订量
    private int enableCoupon;//能否使用优惠券
    private int unableIntegral;//能否抵扣积分
    private String grouponCommodityId;//拼团商品ID
    private String grouponId;//拼团活动ID
    private int grouponUserLimitNumber;//限购人数
    private int saleMultiple;//销售倍数
    private int isGift; //是否赠品
    private String isGiftCoupon;//是否获赠券
    private String subTotal;//小计
    private int commodityType;//商品类型
    private String presaleId;//预售id
    private double presalePrice;//预售金额
    private String pickupDate;//提货时间
    private String pickupDateMsg;//提货时间提示语
    private int isPresale;//是否预售商品
    private String earliestTime;//最早提货时间
    private String earliestTimeMsg;//最早提货时间提示语

    /**
     * Lombok's generated equals asks the other object's canEqual, so a subclass that keeps this
     * version still counts as equal to a plain CommoditiesBean with the same field values.
     */
    public boolean canEqual(Object o) {
        return o instanceof CommoditiesBean;
    }

    /**
     * Lombok generates no getter for isGiftCoupon because this one exists, and its equals,
     * hashCode and toString read fields through getters, so they see null or empty as "0" and
     * write "0" back into the field.
     */
    public String getIsGiftCoupon() {
        // an empty value is stored as "0"
        if(TextUtils.isEmpty(isGiftCoupon)){
            isGiftCoupon = "0";
        }
        return isGiftCoupon;
    }
}
