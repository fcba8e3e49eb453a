/*
 * View contract that takes a SecondCategory list with a page number, a position to select, and a
 * load-complete signal.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import java.util.List;

/**
 * 分类二级列表
 */

public interface SecondCategoryView extends IView {
    void showSecondCategories(List<SecondCategory> data, int pageNumber);
    void selectCategory(int position);
    void onLoadComplete();
}
