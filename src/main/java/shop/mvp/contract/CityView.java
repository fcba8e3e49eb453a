/*
 * View contract with one callback that takes a CityData result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

/**
 * 城市数据
 */

public interface CityView extends IView {
    void showCity(CityData data);
}
