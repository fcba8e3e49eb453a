/*
 * Serves OrderOperationModel with three OrderApi requests keyed by an order id or a filter map:
 * one routed to reorder, one to cancelOrder, and the order list through listOrders. Each returns
 * the Retrofit Observable directly, so success and failure reach the caller's subscriber.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

import shop.mvp.contract.OrderOperationModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDEvaluateModel extends BaseModel implements OrderOperationModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public OrderDEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NullBean> requestOrderAction(String orderId, boolean isPush) {
        // Only the order id is sent; reorder's NullBean is emitted when the call succeeds.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .reorder(orderId);
    }

    @Override
    public Observable<NullBean> confirmOrderAction(String orderId, boolean isPush) {
        // Routed to cancelOrder with the order id; the result arrives as a NullBean on success or
        // as onError when the call fails.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .cancelOrder(orderId);
    }

    @Override
    public Observable<OrderAllEntry> loadOrderList(Map map, boolean isPush) {
        // The filter map is forwarded to listOrders as is, and the OrderAllEntry is emitted.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .listOrders(map);
    }
}
