/*
 * View contract with one callback taking the Shop list ShopListModel loads.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import java.util.List;

/**
 * 门店列表
 */

public interface ShopListView extends IView {
    void showShops(List<Shop> shops);
}
