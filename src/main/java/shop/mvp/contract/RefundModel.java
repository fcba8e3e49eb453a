/*
 * Model contract for refunds: it lists ReasonBean reasons, submits a refund and emits a Result,
 * loads the refund detail by order id, cancels with a remark, looks up a RefundInfoEntity by
 * reason id and lists RefundItems for an order. Every call takes an update flag and returns an
 * RxJava Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RefundModel extends IModel {

    Observable<List<ReasonBean>> getRefundReasons(boolean update);

    Observable<Result> submitRefund(Map<String, Object> map,boolean update);

    Observable<AllTuiEntity> getRefundDetail(String orderId, boolean update);

    Observable<NullBean> cancelRefund(String remark, boolean update);

    Observable<RefundInfoEntity> getRefundInfo(String reasonId,boolean update);

    Observable<List<RefundItems>> getRefundItems(String orderId,boolean update);
}
