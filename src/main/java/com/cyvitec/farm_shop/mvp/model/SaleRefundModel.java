/*
 * Loads pages of after-sale applications for a fragment through
 * ReturnOrderApi.queryReturnApplyList. SaleAllModel, SaleApplyModel and SaleCancelModel call the
 * same endpoint, so the params the caller builds are what make this list differ.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import shop.mvp.contract.SaleItemListModelThree;
import app.api.service.ReturnOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger shares one instance within each fragment-scoped component.
 */
@FragmentScope
public class SaleRefundModel extends BaseModel implements SaleItemListModelThree {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public SaleRefundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfo<SaleItemBean>> loadSaleItemListThree(Map params, boolean isLoadMore) {
        // The raw map is sent unchanged, and the endpoint's PageInfo of SaleItemBean is returned.
        return mRepositoryManager.obtainRetrofitService(ReturnOrderApi.class).queryReturnApplyList(params);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, both injected fields are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
