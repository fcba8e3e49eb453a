/*
 * Model contract for search: a paged SearchBean query and a SearchRuleBean list load, each taking
 * a raw, untyped Map and a boolean flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 搜索
 */

public interface SearchModel2 extends IModel {
    Observable<PageInfoObj<SearchBean>> searchGoods(Map map,boolean requestType);

    Observable<List<SearchRuleBean>> loadSearchRules(Map map, boolean requestType);
}
