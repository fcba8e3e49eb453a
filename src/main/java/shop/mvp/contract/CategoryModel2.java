/*
 * Model contract for browsing categories and their commodities; all four calls take a Map<String,
 * Object> of request parameters and return RxJava Observables.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryModel2 extends IModel {
    Observable<List<Category>> getSubCategories(Map<String, Object> map);

    Observable<List<Category>> getCategories(Map<String, Object> map);

    /**
     * getCommodityPage and getCategoryCommodities declare the same parameter and
     * PageInfo<CategoryCommodity> result types.
     */
    Observable<PageInfo<CategoryCommodity>> getCommodityPage(Map<String, Object> map);

    Observable<PageInfo<CategoryCommodity>> getCategoryCommodities(Map<String, Object> map);
}
