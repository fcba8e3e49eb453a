/*
 * Holds the user-center figures: coupon count, points, total amount, WeChat binding, check-in and
 * pay-password flags, the user name, and image and URL fields. Lombok's @Data supplies the
 * accessors, and because equals, hashCode, canEqual and toString are written out here, Lombok does
 * not generate those four. equals and hashCode both read all thirteen fields through the getters,
 * in the same order. A new field must therefore be added to equals, hashCode and toString by hand.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class UserInfoBean {
 
    //可用优惠券数量
    private int availableCouponCount;
    //可用积分
    private int availableIntegral;
    //可用总金额
    private String availableAllAmount;
    //积分换钱比例
    private int integralToMoneyRatio;
    //是否绑定微信 绑定返回true,不绑定返回false
    private boolean isBoundOfWechat;
    //今日是否签到 是返回true,否返回false
    private boolean isCheckedIn;
    //用户名称
    private String userName;
    //是否设置支付密码
    private boolean isPayPassword;

    private String url;

    private String userCenterImage;

    private int picHeight;

    private int picWidth;

    //个人中心公众号url
    private String gfWechatUrl;

    /**
     * Checks the int and boolean fields first, then each String field with a null-aware test: two
     * nulls count as equal, and one null against a value does not. Calling canEqual on the other
     * object lets a subclass that overrides canEqual refuse equality with a plain UserInfoBean,
     * which keeps the result the same in both directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserInfoBean)) return false;
        final UserInfoBean other = (UserInfoBean) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getAvailableCouponCount() != other.getAvailableCouponCount()) return false;
        if (this.getAvailableIntegral() != other.getAvailableIntegral()) return false;
        if (this.getIntegralToMoneyRatio() != other.getIntegralToMoneyRatio()) return false;
        if (this.isBoundOfWechat() != other.isBoundOfWechat()) return false;
        if (this.isCheckedIn() != other.isCheckedIn()) return false;
        if (this.isPayPassword() != other.isPayPassword()) return false;
        if (this.getPicHeight() != other.getPicHeight()) return false;
        if (this.getPicWidth() != other.getPicWidth()) return false;
        final Object this$availableAllAmount = this.getAvailableAllAmount();
        final Object other$availableAllAmount = other.getAvailableAllAmount();
        if (this$availableAllAmount == null ? other$availableAllAmount != null : !this$availableAllAmount.equals(other$availableAllAmount))
            return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
            return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        final Object this$userCenterImage = this.getUserCenterImage();
        final Object other$userCenterImage = other.getUserCenterImage();
        if (this$userCenterImage == null ? other$userCenterImage != null : !this$userCenterImage.equals(other$userCenterImage))
            return false;
        final Object this$gfWechatUrl = this.getGfWechatUrl();
        final Object other$gfWechatUrl = other.getGfWechatUrl();
        if (this$gfWechatUrl == null ? other$gfWechatUrl != null : !this$gfWechatUrl.equals(other$gfWechatUrl))
            return false;
        return true;
    }

    /**
     * Accepts any UserInfoBean or subclass. A subclass that adds fields should override it so that
     * equals stays symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof UserInfoBean;
    }

    /**
     * Folds each field into result as result * 59 + value, in the same order as equals, and int
     * overflow simply wraps. For example, starting from 1 with availableCouponCount 2, the first
     * step gives 1 * 59 + 2 = 61. Equal objects therefore always produce equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAvailableCouponCount();
        result = result * PRIME + this.getAvailableIntegral();
        result = result * PRIME + this.getIntegralToMoneyRatio();
        // Each flag adds 79 when true and 97 when false, so flipping a flag changes the hash.
        result = result * PRIME + (this.isBoundOfWechat() ? 79 : 97);
        result = result * PRIME + (this.isCheckedIn() ? 79 : 97);
        result = result * PRIME + (this.isPayPassword() ? 79 : 97);
        result = result * PRIME + this.getPicHeight();
        result = result * PRIME + this.getPicWidth();
        final Object $availableAllAmount = this.getAvailableAllAmount();
        // A null String adds 43 instead of calling hashCode, so a null field neither throws nor is
        // skipped.
        result = result * PRIME + ($availableAllAmount == null ? 43 : $availableAllAmount.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $userCenterImage = this.getUserCenterImage();
        result = result * PRIME + ($userCenterImage == null ? 43 : $userCenterImage.hashCode());
        final Object $gfWechatUrl = this.getGfWechatUrl();
        result = result * PRIME + ($gfWechatUrl == null ? 43 : $gfWechatUrl.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with null strings shown as "null" and userName
     * included unmasked.
     */
    public String toString() {
        return "UserInfoBean(availableCouponCount=" + this.getAvailableCouponCount() + ", availableIntegral=" + this.getAvailableIntegral() + ", availableAllAmount=" + this.getAvailableAllAmount() + ", integralToMoneyRatio=" + this.getIntegralToMoneyRatio() + ", isBoundOfWechat=" + this.isBoundOfWechat() + ", isCheckedIn=" + this.isCheckedIn() + ", userName=" + this.getUserName() + ", isPayPassword=" + this.isPayPassword() + ", url=" + this.getUrl() + ", userCenterImage=" + this.getUserCenterImage() + ", picHeight=" + this.getPicHeight() + ", picWidth=" + this.getPicWidth() + ", gfWechatUrl=" + this.getGfWechatUrl() + ")";
    }
}
