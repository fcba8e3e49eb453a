/*
 * Model contract that loads one PickUpShopBean as an Observable from a String-to-Object parameter
 * map.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 自提门店
 */

public interface PickUpShopModel extends IModel {
    Observable<PickUpShopBean> loadPickUpShops(Map<String, Object> map);
}
