/*
 * Callback contract for a SearchHistoryInfo list and a keyword; unlike its neighbours it does not
 * extend IView.
 */
package shop.mvp.contract;

import com.cyvitec.farm_shop.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

/**
 * 搜索历史
 */

public interface SearchHistoryView2  {
    void showSearchHistory(ArrayList<SearchHistoryInfo> list);

    void showKeyword(String keyword);

}
