/*
 * Loads a PageInfo page of SaleItemBean entries from a raw Map and needLogin flag, through
 * loadSaleItemPage.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemPageModelTwo extends IModel {
    Observable<PageInfo<SaleItemBean>> loadSaleItemPage(Map map, boolean needLogin);
}
