/*
 * Receives a loaded dictionary list, a successful submit carrying a NullBean, or a dictionary
 * error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;

import java.util.List;

public interface DictionaryView extends IView {
    void showDictionaries(List<DictionaryInfo> data);

    void onSubmitSuccess(NullBean nullBean);

    void showDictionaryError(String errorMsg);
}
