package common.shop.core.mvp.view;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;

/**
 * Searchable shop list (ShopListActivity). Gets one page of shops, or null when the request failed.
 */
public interface ShopListView extends IView {
    void showShops(Shops data);
}
