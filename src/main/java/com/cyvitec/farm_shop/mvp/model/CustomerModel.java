/*
 * Loads the customer-service list and the AiBot record from CustomerServiceApi, each as an
 * uncached Retrofit Observable that runs on subscription.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;

import shop.mvp.contract.CustomerServiceModel;
import app.api.service.CustomerServiceApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CustomerModel extends BaseModel implements CustomerServiceModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Clears the injected fields after the base teardown so they are not held past the
        // screen's life.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<CustomerBean> getCustomerInfo(Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CustomerServiceApi.class).getQaList(body);
    }

    @Override
    public Observable<AiBot> getAiBot() {
        return mRepositoryManager.obtainRetrofitService(CustomerServiceApi.class).getAiBot();
    }
}
