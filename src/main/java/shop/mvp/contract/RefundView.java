/*
 * View callbacks for refund screens, one for each RefundModel result type: reasons, the submit
 * Result, the AllTuiEntity detail, the cancel NullBean, the RefundInfoEntity and the RefundItems.
 * showRefundEmpty shows an empty state, and showRefundError takes an error string together with
 * the update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.Result;

import java.util.List;

public interface RefundView extends IView {

    void showRefundEmpty();

    void showRefundReasons(List<ReasonBean> reasonBeans);

    void showRefundResult(Result result);

    void showRefundDetail(AllTuiEntity allTuiEntity);

    void showRefundError(String s, boolean update);

    void showRefundAction(NullBean nullBean);

    void showRefundInfo(RefundInfoEntity refundInfoEntity);

    void showRefundItems(List<RefundItems> refundItems);
}
