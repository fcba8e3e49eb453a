/*
 * Model contract for home category data: three independent Observable loads, for FirstCategory
 * lists, HotBean items and AD lists.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 首页分类列表
 */

public interface HomeCategoryModel2 extends IModel {
    /**
     * Unlike the other loads here, this one takes a String-to-String parameter map.
     */
    Observable<List<FirstCategory>> loadFirstCategories(Map<String,String> map);

    Observable<List<HotBean>> loadHotBeans(boolean requestType);

    Observable<List<AD>> loadAds(Map<String, Object> map);
}
