/*
 * Loads a PageInfo page of SaleItemBean from a raw Map, with a needLogin flag passed through.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemListModel extends IModel {
    Observable<PageInfo<SaleItemBean>> loadSaleItemList(Map map, boolean needLogin);
}
