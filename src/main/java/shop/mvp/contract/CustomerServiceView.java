/*
 * View callbacks that display a CustomerBean, show an empty state when there is no customer, or
 * display an AiBot.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;

public interface CustomerServiceView extends IView {

    void showCustomer(CustomerBean customerBean);

    void showNoCustomer();

    void showAiBot(AiBot aiBot);
}
