/*
 * Supports order evaluation by submitting a comment map and loading dictionary entries by code,
 * both through OrderApi as uncached Retrofit Observables.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;

import shop.mvp.contract.DictionaryModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class EvaluationOrderModel extends BaseModel implements DictionaryModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public EvaluationOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Releases injected references after the base teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<NullBean> submitDictionary(Map body, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitComment(body);

    }

    @Override
    public Observable<List<DictionaryInfo>> loadDictionaries(String code) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getSubDictionary(code);
    }


}
