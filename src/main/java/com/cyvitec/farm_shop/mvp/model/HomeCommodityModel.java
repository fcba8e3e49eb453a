/*
 * Loads home-tab commodity items for a fragment from two HomeApi endpoints that return the same
 * PageInfo<HomeTabItem> shape: loadHomeTabs uses getFavorPositionCommodities and loadMoreHomeTabs
 * uses favorPosition. Neither call is cached, so each subscription issues a new request.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import shop.mvp.contract.HomeTabModel;
import app.api.service.HomeApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeCommodityModel extends BaseModel implements HomeTabModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public HomeCommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base teardown first, then the injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<HomeTabItem>> loadHomeTabs(Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getFavorPositionCommodities(body);
    }

    @Override
    public Observable<PageInfo<HomeTabItem>> loadMoreHomeTabs(Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).favorPosition(body);
    }
}
