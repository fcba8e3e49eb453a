/*
 * Serves an order detail screen. Detail and action calls are addressed by URL string, progress by
 * map, and new-order creation by raw Map, and it also loads a pay-way list.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderDetailModel2 extends IModel {
    Observable<OrderDetailBean> loadOrderDetail(String url, boolean needLogin);

    /**
     * This is the only call here without a needLogin flag.
     */
    Observable<List<OrderProgress>> loadOrderProgress(Map<String, Object> map);

    /**
     * Returns a NullBean instead of detail data, though it is addressed by URL like
     * loadOrderDetail.
     */
    Observable<NullBean> submitOrderAction(String url, boolean needLogin);

    Observable<NewOrderBean> createNewOrder(Map data, boolean needLogin);

    Observable<List<PayBean>> loadPayWaysList(boolean needLogin);
}
