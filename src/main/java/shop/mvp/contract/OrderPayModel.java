/*
 * Model contract for the pay step of an order. It loads a TimesListEntity list and order coupons,
 * creates the order in two forms, verifies a pay password, checks pay status and fetches
 * QMCardInfo. Each call returns an RxJava Observable, and OrderPayView has callbacks that take
 * these same result types.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderPayModel extends IModel {

    Observable<List<TimesListEntity>> getTimesList(Map<String, Object> map);

    /**
     * createOrder emits a CreateOrderEntity while createNewOrder emits a NewOrderBean; both take
     * the same parameter map and isRefresh flag.
     */
    Observable<CreateOrderEntity> createOrder(Map<String, Object> map,boolean isRefresh);
    Observable<NewOrderBean> createNewOrder(Map<String, Object> map,boolean isRefresh);

    Observable<VerifyPayPwdBean> verifyPayPassword(String paypassword );

    Observable<Boolean> checkPayStatus(Map map);

    Observable<QMCardInfo> getCardInfo(Map map);

    Observable<OrderJuanEntity> getOrderCoupons(Map<String, Object> map);
}
