/*
 * View contract that takes a PageInfo of HomeTabItem, plus a separate no-more callback.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

/**
 * 首页tab
 */

public interface HomeTabView2 extends IView {
    void showHomeTabs(PageInfo<HomeTabItem> data);

    void showNoMore();
}
