/*
 * Feeds a search result list with two SearchApi reads. searchGoods fetches a PageInfoObj page from
 * searchRecipes, and loadSearchRules fetches shortcut entries from getSearchShortcuts. Both take a
 * raw map and keep no state, so a presenter can issue them separately and in either order.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;

import shop.mvp.contract.SearchModel2;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:搜索详情列表
 * <p>
 * ================================================
 */
@ActivityScope
public class SearchPageModel extends BaseModel implements SearchModel2 {
    /**
     * Public so Dagger can set it by field injection.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public SearchPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfoObj<SearchBean>> searchGoods(Map params, boolean isLoadMore) {
        // The whole query, including any paging keys, must be in params; isLoadMore is not sent.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).searchRecipes(params);
    }

    @Override
    public Observable<List<SearchRuleBean>> loadSearchRules(Map params, boolean isLoadMore) {
        // Sends params to getSearchShortcuts and returns the SearchRuleBean list as is.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getSearchShortcuts(params);
    }



    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
