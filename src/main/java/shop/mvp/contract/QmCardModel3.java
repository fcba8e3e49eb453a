/*
 * Model contract with one parameterless load returning a QmCardAccountBean as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;

import io.reactivex.Observable;

/**
 * 卡账户
 */

public interface QmCardModel3 extends IModel {
    Observable<QmCardAccountBean> loadQmCard();
}
