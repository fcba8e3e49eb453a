/*
 * Model contract with one parameterless method returning CityData as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

/**
 * 城市数据
 */

public interface CityModel extends IModel {
    Observable<CityData> loadCities();
}
