/*
 * Receives a PageInfo page of QmCardBean entries through its one method.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

public interface QmCardView2 extends IView {

    void showQmCards(PageInfo<QmCardBean> data);
}
