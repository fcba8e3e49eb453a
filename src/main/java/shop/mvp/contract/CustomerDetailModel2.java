/*
 * Model contract that fetches a CustomerDetailBean by id, with an update flag, as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

public interface CustomerDetailModel2 extends IModel {
    Observable<CustomerDetailBean> getCustomerDetail(String id,boolean update);
}
