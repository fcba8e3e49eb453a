/*
 * Receives one customer's detail bean and signals completion through onFinish.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;

public interface CustomerDetailView extends IView {

    void showCustomerDetail(CustomerDetailBean data);

    void onFinish();

}
