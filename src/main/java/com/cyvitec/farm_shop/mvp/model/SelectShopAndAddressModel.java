/*
 * Data source for picking a shop and an address. Each of its three methods obtains the AddressApi
 * service from the injected repository manager and returns that call's Observable untransformed,
 * so threading and subscription are left to the caller. It keeps no state of its own beyond the
 * injected Gson and Application, which onDestroy clears.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import shop.mvp.contract.AddressModel2;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger keeps one instance per activity component, so every call made from one screen goes
 * through the same model.
 */
@ActivityScope
public class SelectShopAndAddressModel extends BaseModel
        implements AddressModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectShopAndAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressToBean> loadDefaultAddress() {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .getDeliveryAddress();
    }

    @Override
    public Observable<String> saveAddress(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .getRidingDistance(params);
    }

    @Override
    public Observable<CityData> loadCity(String fa) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .searchCity(fa);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
