/*
 * Loads SaleItemBean entries wrapped in PageInfo from a raw request Map, with a needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemPageModel extends IModel {
    Observable<PageInfo<SaleItemBean>> loadSaleItems(Map map, boolean needLogin);
}
