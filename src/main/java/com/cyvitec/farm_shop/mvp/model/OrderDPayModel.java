/*
 * Gives a payment fragment's presenter four requests: cancel, order listing, payment submission
 * and loading pay types. Each contract method maps onto exactly one OrderApi call and returns that
 * Observable unchanged. Only the inherited repository manager is shared between calls, so they can
 * run in any order until onDestroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import shop.mvp.contract.PayModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger keeps one instance per fragment-scoped component, so everything injected from that
 * component sees the same model.
 */
@FragmentScope
public class OrderDPayModel extends BaseModel implements PayModel {
    /**
     * Dagger sets this field after construction; it is public because Dagger cannot inject private
     * fields.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    /**
     * Dagger builds the model through this constructor; the manager goes to BaseModel and is
     * reached below as mRepositoryManager.
     */
    @Inject
    public OrderDPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> cancelPayment(String orderSn, boolean isLoadMore) {
        // Only the order number is sent, and it goes to the reorder endpoint.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).reorder(orderSn);
    }

    @Override
    public Observable<OrderAllEntry> createOrder(Map param, boolean isLoadMore) {
        // The caller's raw map reaches listOrders unchanged, so every filter or page key must
        // already be in it.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).listOrders(param);
    }


    @Override
    public Observable<NewOrderBean> submitOrder(Map param, boolean isLoadMore) {
        // Payment is started through goPay, the same endpoint OrderDetailModel.createNewOrder
        // uses.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).goPay(param);
    }

    @Override
    public Observable<List<PayBean>> loadPayWays(boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getValidPayTypes();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; after that both injected fields are null, and any later
        // use of them sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
