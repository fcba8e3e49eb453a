/*
 * Fetches one invoice for the InvoiceModel contract by passing the id to OrderApi.queryInvoice and
 * returning that Retrofit service's InvoiceBean Observable unchanged.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;

import shop.mvp.contract.InvoiceModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvoiceInfoModel extends BaseModel implements InvoiceModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public InvoiceInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then nulls the injected fields, so any read of mGson or
        // mApplication after this returns null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<InvoiceBean> getInvoice(String id, boolean update) {
        // The id is the only value sent; a fresh service is requested from the repository manager
        // on each call.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryInvoice(id);
    }

}
