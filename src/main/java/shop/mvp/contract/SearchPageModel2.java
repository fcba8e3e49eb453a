/*
 * Model contract with the same paged search as SearchModel2, but with a typed String-to-Object map
 * and no rules load.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 搜索
 */

public interface SearchPageModel2 extends IModel {
    Observable<PageInfoObj<SearchBean>> searchGoods(Map<String, Object> map,boolean requestType);
}
