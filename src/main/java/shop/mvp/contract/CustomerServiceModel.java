/*
 * Model contract for the customer service screen: a parameter-driven CustomerBean lookup and a
 * parameterless AiBot request, both returned as RxJava Observables.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

import java.util.Map;

public interface CustomerServiceModel extends IModel {

    Observable<CustomerBean> getCustomerInfo(Map<String, Object> params);

    Observable<AiBot> getAiBot();
}
