/*
 * Runs a goods search by passing the request map to SearchApi's searchRecipes endpoint and
 * returning its paged SearchBean result as an uncached Observable, so every subscription issues a
 * new request.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;

import shop.mvp.contract.SearchPageModel2;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommoditySearchModel extends BaseModel implements SearchPageModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CommoditySearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected Gson and Application after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<PageInfoObj<SearchBean>> searchGoods(Map body, boolean update) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).searchRecipes(body);
    }
}
