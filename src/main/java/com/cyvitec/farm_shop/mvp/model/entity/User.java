/*
 * Holds one shop member's profile and account data: identity, coupon, points and balance figures,
 * member level, member-center images and the group-invite button. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so the class declares only fields and canEqual.
 * Serializable lets the whole object be written out through Java serialization.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class User  implements Serializable {

//        "openid":"openid",
//        "loginId":"loginId",
//        "accountNumber":12,
//        "availableCouponCount":1,//可用优惠券总数量
//        "availableIntegral":0,//可用积分集合
//        "availableAllAmount":"",//用户可用余额集合
//        "integralToMoneyRatio",0,//积分抵现比例
//        "isPayPassword":false,//会员绑定支付密码
//        "url":"aodiuhodiphoisd",
//        "userCenterImage":"oauhpuoashdpoashdo",
//        "picHeight",200,
//        "picWidth",300,
//        "gfWechatUrl":"url",
//        "memberEnable":false,
//        "levelValue":1,       会员等级
//        "levelName":"普通会员",    会员等级名称
//        "backgroundImgUrl":"",    会员图片url
//        "backgroundImgWidth":180,  背景图宽度
//        "backgroundImgHeight":120, 背景图高度
//        "exp":100,                积分值
//        "buttonContent:"按钮内容";

    private String   userName;
    private String nickname;
    private String headUrl;
    private String openid;
    private String  loginId;
    private int accountNumber;
    private String pwd;
    private int availableCouponCount;
    private int availableIntegral;
    /**
     * The available balance is kept as text, not as a number, so callers must parse it before
     * doing any arithmetic.
     */
    private String availableAllAmount;
    private int integralToMoneyRatio;
    /**
     * Because the boolean name starts with "is", Lombok names the accessors isPayPassword() and
     * setPayPassword(), not isIsPayPassword().
     */
    private boolean isPayPassword;
    private String url;
    private String userCenterImage;
    private int picHeight;
    private int picWidth;
    private String gfWechatUrl;
    private boolean memberEnable;
    private int levelValue;
    private String levelName;
    private String backgroundImgUrl;
    private int backgroundImgWidth;
    private int backgroundImgHeight;
    private int exp;
    private String buttonContent;
    private String birthday;
    private String province;
    private String city;
    private String district;
    private String userPhone;
    private String sex;
    private String createTime;
    private int showStatus;  //0不显示二维码   1显示二维码
    private String groupCodePageIconPicUrl;   //会员中心 入群按钮小图标地址
    private String groupCodePageTitleName;    //会员中心 入群按钮标题
    private String groupCodePageUrl;          //会员中心 入群按钮

    /**
     * Lombok's generated equals calls canEqual on the other object before comparing fields. This
     * version accepts any User or subclass instance.
     */
    public boolean canEqual(Object o) {
        return o instanceof User;
    }

}
