/*
 * View contract with one callback taking the PickUpShopBean that PickUpShopModel emits.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;

/**
 * 自提门店
 */

public interface PickUpShopView extends IView {
    void showPickUpShop(PickUpShopBean data);
}
