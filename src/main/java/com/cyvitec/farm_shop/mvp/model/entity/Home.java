/*
 * Carries the home page payload: a list of Model items plus page styling, the popup, notice and
 * coupon sub-objects, feature switches and cart counts. Lombok generates its accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Home implements Serializable {

    private List<Model> items;
    //购物车数量
    private int shoppingCartCount;
    private String backGroundColor;
    private String homeBgHeadPic;
    private int realWidth;
    private int realHeight;
    private String iconColor;
    /**
     * Java serialization of a Home succeeds only if each non-null nested object is itself
     * Serializable; HomeAd is.
     */
    private HomeAd popupAdAppODTO;  //首页弹窗广告
    private HomeMsg popupMsgAppODTO;  //首页公告广告
    private HomeCoupons xsCouponNotifyODTO;  //优惠券弹窗
    private boolean searchIsOn;  //搜索框
    private boolean couponIsOn;  //优惠券
    private boolean guessIsOn;
    private ImageViewTag commodityBottomPIc;
    //商品列表右侧购物车的数量
    private List<ShoppingCartNumBean> shoppingCartCommodityNum;
    //分享邀请
    private String invitationImage;
    private String invitationUrl;
    //浮窗
    private ModelItem floatingWindowODTO;

    //logo
    private String logoUrl;
}
