/*
 * Model contract returning Observables for a paged category commodity list and for single
 * Commodity results; every parameter set travels as a String-to-Object map.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 分类商品
 */

public interface CategoryCommodityModel extends IModel {
    /**
     * The list arrives wrapped in PageInfoObj, the exact type
     * CategoryCommodityView.showCategoryCommodities accepts.
     */
    Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, Object> map, boolean requestType);

    Observable<Commodity> loadCommodityDetail(Map<String, Object> map);

    Observable<Commodity> loadCommodityInfo(Map<String, Object> map);
}
