package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */

public interface CommodityModel2 extends IModel {

    /**
     * 获取商品列表数据
     */
    Observable<PageInfo<Commodity>> loadCommodities(Map<String, Object> map);

    /**
     * 获取常买tab数据
     */
    Observable<List<FrequentPurchaseTab>> loadFrequentPurchaseTabs(Map<String, Object> map);
}
