/*
 * An activity-scoped model for card requests. It sends each request map to a GiftCardApi call that
 * it obtains from the repository manager, and it returns the Observable without transforming it.
 * onDestroy releases the injected Gson and Application after the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;

import shop.mvp.contract.QmCardModel;

import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindCardModel extends BaseModel implements QmCardModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public BindCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QmCardBean> getQmCard(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).checkGiftNew(map);
    }

    @Override
    public Observable<NullBean> bindQmCard(Map map, boolean isRefresh) {
        // The map goes straight to bindGift; the reply is NullBean, so subscribers learn only
        // whether the call succeeded or failed.
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).bindGift(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
