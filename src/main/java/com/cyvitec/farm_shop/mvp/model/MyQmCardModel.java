/*
 * Reads the user's gift-card account for QmCardModel3: loadQmCard takes no arguments, calls
 * GiftCardApi.queryGiftAccount, and returns its QmCardAccountBean Observable.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;

import shop.mvp.contract.QmCardModel3;
import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyQmCardModel extends BaseModel implements QmCardModel3 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MyQmCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the two injected fields are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<QmCardAccountBean> loadQmCard() {
        // Each subscription to the returned Observable sends the request again; subscribing twice
        // means two calls.
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class)
                .queryGiftAccount();
    }
}
