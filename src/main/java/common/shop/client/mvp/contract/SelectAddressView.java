package common.shop.client.mvp.contract;

import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.jess.arms.mvp.IView;

/**
 * 选择收货地址 (SelectAddressActivity): receives the user's delivery addresses, split into usable and unusable.
 */
public interface SelectAddressView extends IView {
    void onAddressLoaded(AddressToBean addressToBean);
}
