/*
 * View contract with one callback for each OrderPayModel2 result type, NullPayBean and
 * NewOrderBean, plus an error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;

/**
 * 下单与支付
 */

public interface OrderPayView2 extends IView {
    void showPayResult(NullPayBean data);

    void showError(String error);

    void showNewOrder(NewOrderBean data);
}
