package app.core;

import android.content.Context;

import app.di.model.SearchHistoryStore;
import app.di.presenter.PageView;
import shop.mvp.contract.SearchHistoryView2;

/**
 * Search history of the search entry screen, kept by SearchHistoryStore (the 5 newest texts):
 * showLoading hands the saved texts to the view, showMessage saves a searched text, clear
 * forgets them all.
 */
public class SearchPresenter implements PageView {
    private static final int MAX_HISTORY = 5;

    public final SearchHistoryStore store;
    public final SearchHistoryView2 view;

    public SearchPresenter(Context context, SearchHistoryView2 view) {
        this.store = SearchHistoryStore.getInstance(context, MAX_HISTORY);
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showSearchHistory(store.getHistory());
    }

    @Override
    public void showMessage(String message) {
        store.saveHistory(message);
    }

    @Override
    public void clear() {
        store.clearHistory();
    }
}
