/*
 * Loads three things: a paged key-shop result, a ranking list and a hot-item list. Each call takes
 * a needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface KeyShopModel extends IModel {
    Observable<PageInfoObj<KeyShopBean>> loadKeyShops(Map map, boolean needLogin);

    Observable<List<RankingInfoBean>> loadRankings(Map map, boolean needLogin);

    /**
     * This is the only call in the interface that takes no request map.
     */
    Observable<List<HotBean>> loadHotItems(boolean needLogin);

}
