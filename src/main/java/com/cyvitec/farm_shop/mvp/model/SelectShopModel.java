/*
 * Supplies the shop list for a city and district by passing both strings to
 * AddressApi.getShopsByAddress and returning the Observable of shops unchanged. Gson and
 * Application are field-injected after construction and nulled in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import shop.mvp.contract.ShopListModel;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SelectShopModel extends BaseModel
        implements ShopListModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Shop>> loadShops(String city, String district) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                        .getShopsByAddress(city, district);
    }

    /**
     * Base cleanup runs first, then the injected references are dropped so the destroyed model no
     * longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
