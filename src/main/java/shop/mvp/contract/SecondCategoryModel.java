/*
 * Model contract loading a SecondCategory list as an Observable from a String-to-String map and a
 * boolean flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 分类二级列表
 */

public interface SecondCategoryModel extends IModel {
    Observable<List<SecondCategory>> loadSecondCategories(Map<String, String> map, boolean requestType);
}
