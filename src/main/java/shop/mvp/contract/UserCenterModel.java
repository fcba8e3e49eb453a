/*
 * Loads user center data: the user, category counts and order counts as String-to-Integer maps,
 * and a paged category commodity list.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserCenterModel extends IModel {
    Observable<User> loadUser(Map<String, Object> map);

    /**
     * Takes no arguments, like loadOrderCounts.
     */
    Observable<Map<String, Integer>> loadCategoryCounts();

    Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, Object> map, boolean needLogin);

    Observable<Map<String, Integer>> loadOrderCounts();
}
