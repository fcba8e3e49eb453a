/*
 * View contract with a single callback that receives a CityData result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

/**
 * 城市数据
 */

public interface CityDataView extends IView {
    void showCityData(CityData data);
}
