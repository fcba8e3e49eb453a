/*
 * Looks up cities by name through AddressApi.searchCity and nothing else. No search state is kept,
 * so every call is an independent request.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import shop.mvp.contract.CityLookupModel;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * Description:关键字搜索城市
 * <p>
 * ================================================
 */
@ActivityScope
public class PoiSearchModel extends BaseModel implements CityLookupModel {
    /**
     * Set by Dagger after the constructor runs; public for field injection.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PoiSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<CityData> loadCityByName(String cityName) {
        // The name is sent exactly as given, without trimming or an emptiness check here, so an
        // empty name still makes a request.
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).searchCity(cityName);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
