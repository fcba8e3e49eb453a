/*
 * Model contract with two paged queries, one for MyCouponEntity items and one for Shop items, each
 * driven by a String-to-Object parameter map.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 我的优惠券
 */

public interface CouponShopModel extends IModel {
    Observable<PageInfo<MyCouponEntity>> loadMyCoupons(Map<String, Object> map);
    Observable<PageInfo<Shop>> loadShops(Map<String, Object> map);
}
