/*
 * Model contract that fetches a QmCardBean and binds a card, both from a raw parameter Map with an
 * update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardModel extends IModel {
    Observable<QmCardBean> getQmCard(Map map,boolean update);

    Observable<NullBean> bindQmCard(Map map,boolean update);
}
