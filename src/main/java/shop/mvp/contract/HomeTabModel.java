/*
 * Model contract with two identically typed methods, loadHomeTabs and loadMoreHomeTabs, each
 * taking a parameter map and returning a PageInfo of HomeTabItem.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 首页tab
 */

public interface HomeTabModel extends IModel {
    Observable<PageInfo<HomeTabItem>> loadHomeTabs(Map<String, Object> map);

    Observable<PageInfo<HomeTabItem>> loadMoreHomeTabs(Map<String, Object> map);
}
