/*
 * Loads one page of flash-sale commodities for a fragment by passing the request map to
 * FlashSaleApi's getFlashCommodities; the result is a PageInfoObj wrapping a list, returned as an
 * uncached Retrofit Observable.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import shop.mvp.contract.FlashSaleModel2;
import app.api.service.FlashSaleApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class FlashListModel extends BaseModel implements FlashSaleModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public FlashListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfoObj<List<FlashListBean>>> loadFlashList(Map map, boolean update) {
        return mRepositoryManager.obtainRetrofitService(FlashSaleApi.class).getFlashCommodities(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
