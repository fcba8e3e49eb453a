/*
 * Fetches one page of QmCardBills records from GiftCardApi for a billing screen. The caller's map
 * is the only input to the request, and the reply comes back wrapped in PageInfo.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;

import shop.mvp.contract.QmCardBillsModel;
import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:账单流水
 * <p>
 * ================================================
 */
@ActivityScope
public class PayBillsModel extends BaseModel implements QmCardBillsModel {
    /**
     * Public so Dagger can fill it by field injection once the constructor returns.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PayBillsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfo<QmCardBillsBean>> loadQmCardBills(Map params) {
        // queryGiftCardWater gets the map as is, and its PageInfo of QmCardBillsBean is returned
        // without change.
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).queryGiftCardWater(params);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
