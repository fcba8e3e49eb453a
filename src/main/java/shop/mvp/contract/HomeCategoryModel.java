/*
 * Loads home screen data: first-level categories, banner ads and second-level categories, each
 * requested with a parameter map.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeCategoryModel extends IModel {
    Observable<List<FirstCategory>> loadFirstCategories(Map<String, String> map);

    /**
     * Unlike the two category calls, banners take a Map with Object values instead of String
     * values.
     */
    Observable<List<AD>> loadBanners(Map<String, Object> map);

    Observable<List<SecondCategory>> loadSecondCategories(Map<String, String> map, boolean req);
}
