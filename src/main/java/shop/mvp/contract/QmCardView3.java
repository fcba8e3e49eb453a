/*
 * View contract with one callback that takes a QmCardAccountBean result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;

/**
 * 卡账户
 */

public interface QmCardView3 extends IView {
    void showQmCard(QmCardAccountBean data);
}
