/*
 * Receives the results of KeyShopModel's three loads, and adds one error-message hook.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;

import java.util.List;

public interface KeyShopView extends IView {

    /**
     * Takes the same PageInfoObj type the model emits, so paging data is available here.
     */
    void showKeyShops(PageInfoObj<KeyShopBean> data);

    void showRankings(List<RankingInfoBean> data);

    void showHotItems(List<HotBean> data);

    void showKeyShopError(String msg);
}
