/*
 * Loads the pick-up shop list for a presenter through AddressApi.getSelfPickShopList. It forwards
 * the caller's parameter map and returns the PickUpShopBean Observable as is, keeping no state of
 * its own.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;

import shop.mvp.contract.PickUpShopModel;
import app.api.service.AddressApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:自提点列表
 * <p>
 * ================================================
 */
@ActivityScope
public class PickUpStoresModel extends BaseModel implements PickUpShopModel {
    /**
     * Public because Dagger field injection cannot reach private fields.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PickUpStoresModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PickUpShopBean> loadPickUpShops(Map<String, Object> params) {
        // Nothing is added to params here, so any filter, such as a location, must already be in
        // the map.
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getSelfPickShopList(params);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then releases the injected Gson and Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
