/*
 * View callbacks for the order payment screen. Seven of them take the types that OrderPayModel's
 * calls emit, for example the Boolean from checkPayStatus in showPayStatus. The other three report
 * a result message with an order id, an error string, or success for an order id.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import java.util.List;

public interface OrderPayView extends IView {

    void showTimesList(List<TimesListEntity> timesListEntities);

    void showOrderCoupons(OrderJuanEntity orderJuanEntity);

    void showCreatedOrder(CreateOrderEntity createOrderEntity);

    void showNewOrder(NewOrderBean newOrderBean);

    void showPayResult(String message, String orderId);

    void showPayError(String s);

    void showPayStatus(Boolean orderInfoEntity);

    void showCardInfo(QMCardInfo qMCardInfo);

    void showPaySuccess(String orderId);

    /**
     * Receives the VerifyPayPwdBean emitted by verifyPayPassword.
     */
    void showPasswordCheck(VerifyPayPwdBean verifyPayPwdBean);
}
