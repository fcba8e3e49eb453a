/*
 * Fetches a customer-service detail record by handing a string to CustomerServiceApi's getQaDetail
 * and returning the uncached Retrofit Observable.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;

import shop.mvp.contract.CustomerDetailModel2;
import app.api.service.CustomerServiceApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CustomerDetailModel extends BaseModel implements CustomerDetailModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CustomerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<CustomerDetailBean> getCustomerDetail(String body, boolean update) {
        return mRepositoryManager.obtainRetrofitService(CustomerServiceApi.class).getQaDetail(body);
    }
}
