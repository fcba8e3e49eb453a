/*
 * Abstract store for search history: implementations return saved entries as SearchHistoryInfo
 * objects, save or remove an entry by query string, or clear them all.
 */
package shop.mvp.contract;

import com.cyvitec.farm_shop.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public abstract class SearchHistoryStore {

    public abstract ArrayList<SearchHistoryInfo> getHistory();

    public abstract void saveHistory(String query);

    public abstract void removeHistory(String query);

    public abstract void clearHistory();
}
