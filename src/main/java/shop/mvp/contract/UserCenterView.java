/*
 * Receives user center data: user info with its own loading and error hooks, count maps for
 * categories and orders, and a commodity page.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import java.util.List;
import java.util.Map;

public interface UserCenterView extends IView {

    void showUserInfo(User data);

    void showUserLoading();

    void hideLoading2();

    void showUserError(String message);

    void showCounts(Map<String,Integer> countMap);

    /**
     * Takes no message, unlike showUserError.
     */
    void showCountsError();

    void showOrderCounts(Map<String,Integer> countMap);

    void showCategoryCommodityPage(PageInfoObj<List<CategoryCommodity>> pageInfoObj);

}
