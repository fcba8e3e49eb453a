/*
 * View contract that receives the same AddressToBean and CityData types AddressModel2 emits, plus
 * an error string.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

/**
 * 地址
 */

public interface AddressView2 extends IView {
    void showAddress(AddressToBean data);

    void showCityInfo(CityData data);

    void showError(String error);
}
