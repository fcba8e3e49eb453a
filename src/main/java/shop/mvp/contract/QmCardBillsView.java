/*
 * Receives a PageInfo page of QmCardBillsBean entries, the type QmCardBillsModel emits.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;

public interface QmCardBillsView extends IView {

    void showQmCardBills(PageInfo<QmCardBillsBean> data);

}
