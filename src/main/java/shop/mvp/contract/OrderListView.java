/*
 * View callbacks for the order list screen, one for each OrderListModel result (the OrderAllEntry,
 * the PayBean options, a NewOrderBean and a cancel NullBean), plus a message string and an error
 * string passed with the update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import java.util.List;

public interface OrderListView extends IView {

    void showOrderError(String s, boolean update);

    void showOrderList(OrderAllEntry orderAllEntry);

    void showPayList(List<PayBean> payBeans);

    void showNewOrderResult(NewOrderBean newOrderBean);

    void showOrderMessage(String s);

    void showCancelResult(NullBean nullBean);
}
