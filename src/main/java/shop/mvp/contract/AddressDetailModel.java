/*
 * Model contract for one address screen: each call returns an RxJava Observable that emits an
 * AddressToBean or, for the address check, a String.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

public interface  AddressDetailModel extends IModel {




        Observable<AddressToBean> getDefaultAddress(String shopId);

        Observable<AddressToBean> getAddressById(String addressId);

        Observable<String> checkAddress(Map<String, Object> params);
}
