/*
 * View callbacks that display a PageInfoObj of SearchBean results or an empty state for the
 * search.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;

public interface SearchView extends IView {

    void showSearchEmpty();

    void showSearchResult(PageInfoObj<SearchBean> searchBeanPageInfoObj);
}
