/*
 * Supplies the location-failure screen with its single network call, getting the AddressService
 * Retrofit service from the repository manager and passing the request parameters straight
 * through. The Observable is returned unsubscribed, so the caller chooses threads and lifecycle.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import contract.LocationFailModelContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

import api.AddressService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LocationFailModel extends BaseModel implements LocationFailModelContract {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LocationFailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressAndShop> fetchAddressAndShop(Map<String, Object> params) {
        // Nothing is sent until the presenter subscribes, and the service is requested from the
        // repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).fetchAddressAndShop(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
