/*
 * Submits dictionary data and loads dictionary lists by tag string, with each call returning an
 * Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DictionaryModel extends IModel {
    /**
     * The Map is a raw type, so its keys and values are not checked by the compiler.
     */
    Observable<NullBean> submitDictionary(Map map, boolean needLogin);

    Observable<List<DictionaryInfo>> loadDictionaries(String tag);
}
