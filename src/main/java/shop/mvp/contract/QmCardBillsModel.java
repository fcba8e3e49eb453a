/*
 * Loads one PageInfo page of QmCardBillsBean entries from a raw request Map, with no login flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardBillsModel extends IModel {
    Observable<PageInfo<QmCardBillsBean>> loadQmCardBills(Map map);
}
