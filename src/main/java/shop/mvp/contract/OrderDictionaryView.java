/*
 * Receives a dictionary list and the CancelSuccessBean returned by an order cancel.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;

import java.util.List;

public interface OrderDictionaryView extends IView {
    void showDictionaries(List<DictionaryInfo> data);

    void onCancelResult(CancelSuccessBean cancelSuccessBean);
}
