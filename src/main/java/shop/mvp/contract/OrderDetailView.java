/*
 * Receives order detail data: the detail itself, progress and pay-way lists, a submitted new
 * order, a cancel result and two separate error paths.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import java.util.List;

public interface OrderDetailView extends IView {

    void showOrderDetail(OrderDetailBean data);

    void showOrderProgress(List<OrderProgress> data);

    void showDetailError(String msg);

    /**
     * Kept apart from showDetailError so that pay errors can be handled differently.
     */
    void showDetailPayError(String msg);

    void onDetailOrderSubmitted(NewOrderBean newOrderBean);

    void showDetailPayWays(List<PayBean> data);

    void onDetailCancelled(NullBean action);
}
