/*
 * Receives order cancel and confirm successes, an order list, and a result message with an OK
 * flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

public interface OrderActionView2 extends IView {

    void onCancelSuccess(NullBean nullBean);

    void onActionResult(String msg, boolean isOK);

    void showOrderList(OrderAllEntry data);

    void onConfirmSuccess(NullBean nullBean);
}
