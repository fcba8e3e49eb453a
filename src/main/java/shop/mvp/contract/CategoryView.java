/*
 * View callbacks for a category screen: a category list and a paged commodity result, plus
 * separate calls that end the category loading state or show the category list as empty.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import java.util.List;

public interface CategoryView extends IView {
    void showCategories(List<Category> categories);

    void hideCategoryLoading();

    void showCategoryEmpty();

    void showCommodityPage(PageInfo<CategoryCommodity> commodityPageInfo);
}
