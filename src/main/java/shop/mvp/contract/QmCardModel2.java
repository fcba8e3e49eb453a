/*
 * Loads a PageInfo page of QmCardBean entries from a raw Map and passes a needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardModel2 extends IModel {
    Observable<PageInfo<QmCardBean>> loadQmCards(Map map, boolean needLogin);
}
