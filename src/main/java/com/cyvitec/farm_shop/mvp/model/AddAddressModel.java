/*
 * An activity-scoped model that serves the address contract by forwarding each request to a method
 * of the AddressApi service, which it obtains from the repository manager. Every method returns
 * that service's Observable as it is, with no mapping of parameters or results. The caller builds
 * the request map and owns the subscription. onDestroy runs the base cleanup and then clears the
 * two injected fields.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;

import app.api.service.AddressApi;

import shop.mvp.contract.AddressModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddAddressModel extends BaseModel implements AddressModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Created by injection. The repository manager handed to the base class is the source of every
     * service used below, through mRepositoryManager.
     */
    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressAndShop> submitAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).updateAddress(map);
    }

    @Override
    public Observable<AddressAndShop> editAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).deleteAddress(map);
    }

    @Override
    public Observable<AddressToBean> queryAddress(Map map) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getDeliveryAddressByParams(map);
    }

    @Override
    public Observable<List<Address>> listAddresses(boolean autoSetDefaultAddress) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getAddressList();
    }

    @Override
    public Observable<Integer> removeAddress(Address address) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).addAddress(address);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; afterwards gson and application are null, so nothing here
        // may read them after destruction.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
