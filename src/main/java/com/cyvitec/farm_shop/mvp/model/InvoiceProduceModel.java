/*
 * Submits invoice data for the SubmitModel contract: the raw map goes to OrderApi.createInvoice,
 * and the String it produces is returned as an Observable.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.SubmitModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InvoiceProduceModel extends BaseModel implements SubmitModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public InvoiceProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown comes first so BaseModel cleans up before the injected references are
        // cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> submitReport(Map map, boolean update) {
        // The Observable is Retrofit's own, so a failed request surfaces as onError and not as an
        // exception thrown from this method.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .createInvoice(map);
    }
}
