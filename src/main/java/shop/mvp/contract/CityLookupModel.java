/*
 * Model contract that looks up CityData from a city name string, returned as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

/**
 * 查询城市
 */

public interface CityLookupModel extends IModel {
    Observable<CityData> loadCityByName(String cityName);
}
