package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * Lombok names the boolean accessors isCurrent()/setCurrent() and
 * isUnlockRights()/setUnlockRights(), not isIsCurrent(). Primitive fields hold 0 or false when
 * never set.
 */
@Data
public class VipLevel {

    // 画布高
    private int backgroundImgRealHeight;

    // 画布宽
    private int backgroundImgRealWidth;

    // 背景图url
    private String backgroundImgUrl;

    // 用户当前经验值
    private int exp;

    // 需要经验值
    private int needExp;

    // 当前等级经验期初值
    private int beginExp;

    // 下一级别起始经验值
    private int nextExpBegin;

    // 当前等级
    private boolean isCurrent;

    // 是否解锁会员权益
    private boolean isUnlockRights;

    // 当前等级名称
    private String levelName;

    // 升级到等级名称
    private String upgradeLevelName;

    // 等级值
    private int levelValue;

    // 备注信息
    private String remark;

    // 文字颜色
    private String textColor;

    // 主题类图高
    private int themeImgRealHeight;

    // 主题类图宽
    private int themeImgRealWidth;

    // 主题类图url
    private String themeImgUrl;

    // 用户升级百分比
    private float upgradeProgress;

    // 等级权益
    private List<VipRights> xsMemberBenefitList;

}
