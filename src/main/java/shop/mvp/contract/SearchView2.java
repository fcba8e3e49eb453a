/*
 * View contract receiving a single SearchBean with a refresh-or-load-more flag, a SearchRuleBean
 * list, or an error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;

import java.util.List;

/**
 * 搜索
 */

public interface SearchView2 extends IView {
    void showSearchResult(SearchBean data,boolean isRefreshOrLoadMore);

    void showError(String error);

    void showSearchRules(List<SearchRuleBean> data);
}
