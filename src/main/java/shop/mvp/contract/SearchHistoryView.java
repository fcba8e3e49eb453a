/*
 * Shows a SearchHistoryInfo list or an error string; unlike the other views, it does not extend
 * IView.
 */
package shop.mvp.contract;

import com.cyvitec.farm_shop.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public interface SearchHistoryView {

    void showHistory(ArrayList<SearchHistoryInfo> histories);

    void showHistoryError(String s);
}
