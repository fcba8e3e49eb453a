/*
 * Covers the after-sale flow for an order: return reasons, returnable items, submitting a return,
 * reading an application's detail or one item's return info, and cancelling an application. Reads
 * and cancellation go through ReturnOrderApi, while submission uses OrderApi.applyReturn. Three
 * kinds of string id are used. An order id selects items, an order item id selects item info, and
 * a return application id selects detail and cancellation, so the caller must not mix them up.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.Result;

import shop.mvp.contract.RefundModel;
import app.api.service.OrderApi;
import app.api.service.ReturnOrderApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Description:
 * 订单售后 model
 * ================================================
 */
@ActivityScope
public class RefundApplyModel extends BaseModel implements RefundModel {
    /**
     * Public so Dagger can inject it after construction.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public RefundApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<List<ReasonBean>> getRefundReasons(boolean isLoadMore) {
        // Sends no parameters; the reason list comes from queryReturnReasons unchanged.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).queryReturnReasons();
    }


    @Override
    public Observable<Result> submitRefund(Map<String, Object> map, boolean isLoadMore) {
        // Submission goes to OrderApi, not ReturnOrderApi like the other calls here. The map is
        // sent as is, and a generic Result comes back.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).applyReturn(map);
    }


    @Override
    public Observable<AllTuiEntity> getRefundDetail(String orderReturnApplyId,
                                                    boolean isLoadMore) {
        // Keyed by the return application id, not the order id.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).getWholeOrderReturnData(orderReturnApplyId);
    }

    @Override
    public Observable<NullBean> cancelRefund(String orderReturnApplyId, boolean isLoadMore) {
        // Uses the same application id as getRefundDetail to cancel that application.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).cancelReturnOrder(orderReturnApplyId);
    }

    @Override
    public Observable<RefundInfoEntity> getRefundInfo(String orderItemId, boolean isLoadMore) {
        // Keyed by one order item id, so it returns return info for that single item.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).queryReturnItemDetail(orderItemId);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<RefundItems>> getRefundItems(String orderId, boolean isLoadMore) {
        // Keyed by the order id; it returns the list of RefundItems for that order from
        // getItemReturnData.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).getItemReturnData(orderId);
    }
}
