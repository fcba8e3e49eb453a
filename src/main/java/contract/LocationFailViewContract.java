package contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

/**
 * View side of the location-failed screen: gets the address and shop the server found.
 */
public interface LocationFailViewContract extends IView {
    void showShop(AddressAndShop addressAndShop);
}
