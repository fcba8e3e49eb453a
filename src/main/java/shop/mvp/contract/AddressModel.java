/*
 * Model contract for managing saved addresses: listing, removing, querying, editing and submitting
 * them, each returned as an RxJava Observable for a presenter to subscribe to.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressModel extends IModel {
    Observable<List<Address>> listAddresses(boolean update);

    Observable<Integer> removeAddress(Address address);

    /**
     * Takes a raw Map, unlike editAddress and submitAddress, which take Map<String, Object>, so
     * its keys and values are not type-checked at compile time.
     */
    Observable<AddressToBean> queryAddress(Map map);

    Observable<AddressAndShop> editAddress(Map<String, Object> map);

    Observable<AddressAndShop> submitAddress(Map<String, Object> map);
}
