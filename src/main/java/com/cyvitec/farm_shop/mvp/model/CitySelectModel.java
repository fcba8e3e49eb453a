/*
 * Loads the national city list for a city picker by returning AddressApi's getNationalCities call
 * as an Observable that runs only when subscribed, and releases the injected Gson and Application
 * in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import shop.mvp.contract.CityModel;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CitySelectModel extends BaseModel implements CityModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CitySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the injected references are cleared so the
     * activity-scoped model holds nothing after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<CityData> loadCities() {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getNationalCities();
    }
}
