package common.shop.core.mvp.view;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;

/**
 * Shops delivering to one address (ShopListByAddressActivity). Gets one page of shops, or null when
 * the request failed.
 */
public interface ShopListByAddressView extends IView {
    void showShops(Shops data);
}
