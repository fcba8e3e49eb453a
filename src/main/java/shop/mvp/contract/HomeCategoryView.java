/*
 * View contract receiving the three lists HomeCategoryModel2 loads, plus two distinct empty-state
 * callbacks, showEmptyHome and showCategoriesEmpty, neither of which takes data.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;

import java.util.List;

/**
 * 首页分类列表
 */

public interface HomeCategoryView extends IView {
    void showFirstCategories(List<FirstCategory> firstCategories);

    void showHotBeans(List<HotBean> hotBeans);

    void showAds(List<AD> ads);

    void showEmptyHome();

    void showCategoriesEmpty();
}
