/*
 * Model contract for home data; each method returns an Observable, two of them a generic
 * ResponseInfo and one a map of String keys to Integer values.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 首页主数据
 */

public interface HomeMainModel extends IModel {
    Observable<Home> loadHome(Map<String,String> map);

    Observable<List<HotBean>> loadHotBeans(boolean refresh);

    /**
     * Takes no parameters, unlike the map-driven loads beside it.
     */
    Observable<Map<String, Integer>> loadBadgeCounts();

    Observable<ResponseInfo> loadHomeConfig(Map<String, Object> map);

    Observable<ResponseInfo> loadHomeResponse(Map<String, Object> map);
}
