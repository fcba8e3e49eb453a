/*
 * Model contract for the order list: fetching an OrderAllEntry, placing an order that emits a
 * NewOrderBean, listing PayBean payment options, and cancelling an order by id, each with an
 * update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderListModel extends IModel {
    Observable<OrderAllEntry> getOrderList(Map map, boolean update);

    /**
     * Takes a raw Map, so the order parameters are not type-checked at compile time.
     */
    Observable<NewOrderBean> placeOrder(Map map, boolean update);

    Observable<List<PayBean>> getPayList(boolean update);

    Observable<NullBean> cancelOrder(String id,boolean update);
}
