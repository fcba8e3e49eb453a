/*
 * View contract with one callback for each paged result type CouponShopModel returns,
 * MyCouponEntity and Shop.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

/**
 * 我的优惠券
 */

public interface CouponShopView extends IView {

    void showMyCoupons(PageInfo<MyCouponEntity> data);

    void showShops(PageInfo<Shop> data);
}
