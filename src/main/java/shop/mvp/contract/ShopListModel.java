/*
 * Model contract loading a Shop list from two string arguments, deliveryType and props, as an
 * Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.List;

/**
 * 门店列表
 */

public interface ShopListModel extends IModel {
    Observable<List<Shop>> loadShops(String deliveryType, String props);
}
