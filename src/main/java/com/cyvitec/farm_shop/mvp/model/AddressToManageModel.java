/*
 * An activity-scoped model that answers address look-ups by passing each argument unchanged to a
 * matching AddressApi call from the repository manager. It returns each call's Observable
 * directly. The caller subscribes and handles results and errors. onDestroy clears the injected
 * fields after the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;

import shop.mvp.contract.AddressDetailModel;

import app.api.service.AddressApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddressToManageModel extends BaseModel implements AddressDetailModel {


    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddressToManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressToBean> getAddressById(String id) {
        // Forwards the id unchanged to getAddressToShop and emits the AddressToBean it yields.
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                                 .getAddressToShop(id);
    }

    @Override
    public Observable<AddressToBean> getDefaultAddress(String id) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                                 .getPickAddressToShop(id);
    }

    @Override
    public Observable<String> checkAddress(Map<String, Object> params) {
        // Passes the whole parameter map to getRidingDistance; the service's reply reaches the
        // caller as a plain String, with no parsing done here.
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                                 .getRidingDistance(params);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are nulled; neither is read by the
        // methods above.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
