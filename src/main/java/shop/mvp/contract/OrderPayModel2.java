/*
 * Model contract with two map-driven calls, one returning NullPayBean and one returning
 * NewOrderBean; the second also takes a refresh flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 下单与支付
 */

public interface OrderPayModel2 extends IModel {

    Observable<NullPayBean> createPayOrder(Map<String, Object> map);

    Observable<NewOrderBean> createNewOrder(Map<String, Object> map,boolean refresh);

}
