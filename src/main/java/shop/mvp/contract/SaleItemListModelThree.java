/*
 * Loads a PageInfo page of SaleItemBean from a raw Map and a needLogin flag, under the method name
 * loadSaleItemListThree.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemListModelThree extends IModel {
    Observable<PageInfo<SaleItemBean>> loadSaleItemListThree(Map map, boolean needLogin);
}
