/*
 * Serves a commodity screen with three network calls: a paged list of category commodities from
 * SearchApi and two single-commodity requests from RankingApi. Every call is a plain Retrofit
 * Observable with no caching, so each subscription issues a new request.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import shop.mvp.contract.CategoryCommodityModel;
import app.api.service.RankingApi;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommodityModel extends BaseModel implements CategoryCommodityModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the base teardown so the model keeps no reference to
        // them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, Object> body, boolean update) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getRecommendations(body);
    }

    @Override
    public Observable<Commodity> loadCommodityDetail(Map<String, Object> body) {
        // Sends body to RankingApi's drawCouponByCommodity and emits the Commodity it returns.
        return mRepositoryManager.obtainRetrofitService(RankingApi.class).drawCouponByCommodity(body);
    }

    @Override
    public Observable<Commodity> loadCommodityInfo(Map<String, Object> body) {
        // Both this and loadCommodityDetail take a Map body and emit a Commodity, but they reach
        // different RankingApi endpoints, so callers must pick the one whose response they need.
        return mRepositoryManager.obtainRetrofitService(RankingApi.class).getCommodityDetail(body);
    }
}
