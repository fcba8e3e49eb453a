/*
 * Model contract for coupons: one call lists them, and the other takes an id and a value string
 * and emits a NullJuanBean result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;

import io.reactivex.Observable;

import java.util.List;

public interface CouponModel extends IModel {
    Observable<List<Coupon>> listCoupons();

    Observable<NullJuanBean> exchangeCoupon(String id,String value);
}
