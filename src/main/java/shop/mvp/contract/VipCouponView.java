/*
 * View callbacks that display VipAllCoupons or a Boolean exchange outcome.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;

public interface VipCouponView extends IView {
    void showVipCoupons(VipAllCoupons vipAllCoupons);

    void showExchangeResult(Boolean flag);
}
