/*
 * Receives a single loaded ShopInfo to display.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

public interface ShopInfoView extends IView {
    void showShopInfo(ShopInfo data);
}
