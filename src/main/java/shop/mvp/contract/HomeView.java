/*
 * View callbacks for the home screen: a ResponseInfo, the Home data, a HotBean list, a plain
 * message string, and a map from names to integer counts.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;

import java.util.List;
import java.util.Map;

public interface HomeView extends IView {
    void showResponse(ResponseInfo responseInfo);

    void showHome(Home home);

    void showHotList(List<HotBean> hotBean);

    void showMessage3(String message);

    void showCounts(Map<String, Integer> counts);
}
