/*
 * View callbacks for an address-and-shop screen: two ways to display an AddressAndShop, plus an
 * empty state for no address.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

public interface AddressShopView extends IView {
    void showAddressShop(AddressAndShop addressAndShop);

    void showNoAddress();

    void showShopAddress(AddressAndShop addressAndShop);
}
