/*
 * Model contract that loads VipAllCoupons with no arguments and checks a card code, which yields a
 * Boolean Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;

import io.reactivex.Observable;

/**
 * 会员优惠券
 */

public interface VipCouponsModel extends IModel {
    Observable<VipAllCoupons> loadVipCoupons();

    Observable<Boolean> checkCoupon(String cardCode);
}
