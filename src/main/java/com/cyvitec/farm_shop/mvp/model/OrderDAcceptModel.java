/*
 * Implements OrderActionModel with two OrderApi calls: an id-based action routed to reorder, and
 * an order listing driven by a filter map. Both return the Retrofit Observable untouched and share
 * no state.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

import shop.mvp.contract.OrderActionModel;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDAcceptModel extends BaseModel implements OrderActionModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public OrderDAcceptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected fields are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NullBean> cancelAction(String id, boolean update) {
        // The id is forwarded to reorder, and a NullBean is emitted on success.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .reorder(id);
    }

    @Override
    public Observable<OrderAllEntry> getOrderAction(Map map, boolean update) {
        // Same listOrders call as OrderAllModel.getOrderList, so the map's contents are the only
        // thing that sets the two lists apart.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .listOrders(map);
    }
}
