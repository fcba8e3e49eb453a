/*
 * An activity-scoped model for order cancellation. It fetches dictionary entries and submits the
 * cancel request, each through an OrderApi call obtained from the repository manager. It returns
 * the service Observables as they are, so a caller can load the entries first and then cancel.
 * onDestroy nulls the injected fields after the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;

import shop.mvp.contract.OrderCancelModel;

import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelOrderModel extends BaseModel implements OrderCancelModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<DictionaryInfo>> loadDictionaries(String key, boolean fromCache) {
        // The key alone selects which sub-dictionary getSubDictionary returns, as a list of
        // DictionaryInfo.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getSubDictionary(key);
    }

    @Override
    public Observable<CancelSuccessBean> cancelOrder(Map map, boolean fromCache) {
        // Hands the request map to cancelOrderV2 and emits the CancelSuccessBean it yields.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrderV2(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
