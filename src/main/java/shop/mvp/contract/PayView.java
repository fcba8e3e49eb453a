/*
 * Receives payment data: the order, the pay-way list, submitted and cancelled orders, a pay result
 * with a success flag, and errors.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import java.util.List;

public interface PayView extends IView {

    void showOrder(OrderAllEntry data);

    void showPayError(String msg);

    void onOrderSubmitted(NewOrderBean newOrderBean);

    void showPayWays(List<PayBean> data);

    /**
     * One message slot serves both outcomes, and success tells them apart.
     */
    void onPayResult(String msg, boolean success);

    void onOrderCancelled(NullBean nullBean);
}
