/*
 * Serves a payment result screen with two OrderApi requests. createPayOrder queries status through
 * getPayStatusV2, and createNewOrder pays through payWithoutCheck. Both forward the caller's map
 * untouched and keep no state between calls.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;

import shop.mvp.contract.OrderPayModel2;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:商品支付model
 * <p>
 * ================================================
 */
@ActivityScope
public class PayResultModel extends BaseModel implements OrderPayModel2 {
    /**
     * Dagger sets this by field injection, which needs a non-private field.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PayResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullPayBean> createPayOrder(Map<String, Object> map) {
        // The map goes to getPayStatusV2, and a NullPayBean Observable comes back.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPayStatusV2(map);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, both injected fields become null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewOrderBean> createNewOrder(Map<String, Object> map, boolean isLoadMore) {
        // This calls payWithoutCheck rather than the goPay endpoint that the other order models
        // use; isLoadMore is not part of the request.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).payWithoutCheck(map);
    }
}
