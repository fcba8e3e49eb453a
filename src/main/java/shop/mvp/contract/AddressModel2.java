/*
 * Model contract for address data; each method returns an RxJava Observable carrying the default
 * address, the city data for an adcode, or a save result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 地址
 */

public interface AddressModel2 extends IModel {
    Observable<AddressToBean> loadDefaultAddress();

    Observable<CityData> loadCity(String adcode);

    Observable<String> saveAddress(Map<String, Object> map);
}
