package contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Model side of the location-failed screen: asks the server for the address and shop matching a
 * position.
 */
public interface LocationFailModelContract extends IModel {
    Observable<AddressAndShop> fetchAddressAndShop(Map<String, Object> params);
}
