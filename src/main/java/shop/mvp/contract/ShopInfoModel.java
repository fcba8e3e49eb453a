/*
 * Loads a single ShopInfo from a raw request Map, with no login flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ShopInfoModel extends IModel {
    Observable<ShopInfo> loadShopInfo(Map map);
}
