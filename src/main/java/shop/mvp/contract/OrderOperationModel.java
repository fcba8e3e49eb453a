/*
 * Runs two URL-addressed order actions that return NullBean, and loads an order list from a raw
 * Map. Each call passes a needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderOperationModel extends IModel {
    Observable<NullBean> requestOrderAction(String url, boolean needLogin);

    Observable<NullBean> confirmOrderAction(String url, boolean needLogin);

    Observable<OrderAllEntry> loadOrderList(Map map, boolean needLogin);
}
