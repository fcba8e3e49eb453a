/*
 * View callbacks for the coupon screen: showCoupons takes the listed coupons, showCouponResult
 * takes the NullJuanBean from an exchange, and showParseError takes a ParseErrorThrowableEntity.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface CouponView extends IView {
    void showCoupons(List<Coupon> data);

    void showParseError(ParseErrorThrowableEntity pe);

    void showCouponResult(NullJuanBean result);
}
