/*
 * View contract for a commodity list: it takes a PageInfo page of Commodity items, a
 * FrequentPurchaseTab list, or an empty-state signal with no data.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import java.util.List;

/**
 * 商品列表
 */

public interface CommodityListView extends IView {
    void showCommodities(PageInfo<Commodity> commodityPageInfo);

    void showFrequentPurchaseTabs(List<FrequentPurchaseTab> list);

    void showEmpty();
}
