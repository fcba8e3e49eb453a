/*
 * Supplies order data through OrderListModel: sending an order id, listing orders from a filter
 * map, submitting a payment map, and reading the valid pay types, all on OrderApi. Each method
 * passes through to one Retrofit call, so any ordering between these calls is left to the caller.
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

import shop.mvp.contract.OrderListModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderAllModel extends BaseModel implements OrderListModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public OrderAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<NullBean> cancelOrder(String id, boolean update) {
        // The id goes to OrderApi.reorder, the same endpoint used by
        // OrderDAcceptModel.cancelAction and OrderDEvaluateModel.requestOrderAction.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .reorder(id);
    }

    @Override
    public Observable<OrderAllEntry> getOrderList(Map map, boolean update) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .listOrders(map);
    }

    @Override
    public Observable<NewOrderBean> placeOrder(Map map, boolean update) {
        // The map is sent to OrderApi.goPay, and its NewOrderBean is emitted. This method adds
        // nothing to the map, so everything the request needs must already be in it.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .goPay(map);
    }

    @Override
    public Observable<List<PayBean>> getPayList(boolean update) {
        // Takes no input and returns the list from getValidPayTypes as is.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getValidPayTypes();
    }
}
