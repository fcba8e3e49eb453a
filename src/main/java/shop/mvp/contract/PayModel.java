/*
 * Handles payment: it cancels by URL, creates and submits orders from raw Maps, and loads the
 * available pay ways.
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

public interface PayModel extends IModel {
    Observable<NullBean> cancelPayment(String url, boolean needLogin);

    /**
     * Returns an OrderAllEntry, while submitOrder returns a NewOrderBean from the same kind of
     * Map.
     */
    Observable<OrderAllEntry> createOrder(Map data, boolean needLogin);

    Observable<NewOrderBean> submitOrder(Map data, boolean needLogin);

    Observable<List<PayBean>> loadPayWays(boolean needLogin);
}
