/*
 * Supports an order detail screen by loading the order and its progress steps, sending an order
 * action, starting payment and fetching valid payment types. Each method makes one OrderApi call
 * and hands back its Observable as is. The model applies no scheduler, caching or retry, so
 * threading and error handling belong to whoever subscribes. Nothing is kept between calls except
 * the inherited repository manager.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;

import shop.mvp.contract.OrderDetailModel2;
import app.api.service.OrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:订单详情model
 * <p>
 * ================================================
 */
@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailModel2 {
    /**
     * Set by Dagger field injection after construction; public because Dagger cannot inject
     * private fields.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    /**
     * The manager passed here is stored by BaseModel and used by every request method below.
     */
    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OrderDetailBean> loadOrderDetail(String orderSn, boolean isLoadMore) {
        // The order number is the only value sent to getOrderDetail.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(orderSn);
    }

    @Override
    public Observable<List<OrderProgress>> loadOrderProgress(Map<String, Object> param) {
        // Unlike the raw maps used elsewhere in this class, this parameter is typed String to
        // Object and goes to getOrderProgress untouched.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderProgress(param);
    }

    @Override
    public Observable<NullBean> submitOrderAction(String params, boolean isLoadMore) {
        // The string goes to the reorder endpoint, the same one OrderDPayModel.cancelPayment
        // calls.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).reorder(params);
    }

    @Override
    public Observable<NewOrderBean> createNewOrder(Map param, boolean isLoadMore) {
        // goPay receives the map unchanged, so this screen starts payment the same way
        // OrderDPayModel.submitOrder does.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).goPay(param);
    }

    @Override
    public Observable<List<PayBean>> loadPayWaysList(boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getValidPayTypes();
    }

    @Override
    public void onDestroy() {
        // Calls the base teardown before clearing the two injected fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
