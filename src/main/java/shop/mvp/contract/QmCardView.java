/*
 * View callbacks that display a QmCardBean or an empty state instead.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

public interface QmCardView extends IView {
    void showQmCard(QmCardBean qmCardBean);

    void showQmCardEmpty();
}
