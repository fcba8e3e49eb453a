/*
 * Cancels an order from a raw Map and loads dictionary entries by tag. Each call passes a
 * needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderCancelModel extends IModel {
    Observable<CancelSuccessBean> cancelOrder(Map map, boolean needLogin);

    Observable<List<DictionaryInfo>> loadDictionaries(String tag, boolean needLogin);
}
