/*
 * Serves a frequently purchased screen from RankingApi: a paged commodity list from
 * getOftenBoughtPage and the tab list from getFrequentPurchaseTabs. Both forward the parameter map
 * unchanged and return uncached Retrofit Observables, so each subscription triggers a new request.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import shop.mvp.contract.CommodityModel2;
import app.api.service.RankingApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FrequentlyPurchasedModel extends BaseModel implements CommodityModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public FrequentlyPurchasedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Drops injected references after the base teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<Commodity>> loadCommodities(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(RankingApi.class).getOftenBoughtPage(params);
    }

    @Override
    public Observable<List<FrequentPurchaseTab>> loadFrequentPurchaseTabs(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(RankingApi.class).getFrequentPurchaseTabs(params);
    }
}
