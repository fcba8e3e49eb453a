/*
 * Model contract that loads an OrderAllEntry from a raw parameter Map and cancels by order id;
 * each call takes an update flag and returns an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderActionModel extends IModel {
    Observable<OrderAllEntry> getOrderAction(Map map, boolean update);
    Observable<NullBean> cancelAction(String orderId, boolean update);

}
