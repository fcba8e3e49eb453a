/*
 * Serves the HomeMainModel contract by turning each call into one request on a Retrofit service
 * taken from the injected repository manager, and returns that service's Observable without
 * transforming it. HomeApi backs the coupon, badge-count and home-info calls, and SearchApi backs
 * the hot-search list. The methods share no state. Retrofit's RxJava adapter sends a request only
 * when a caller subscribes. onDestroy clears the injected fields, so it must be the last call on
 * an instance.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;

import shop.mvp.contract.HomeMainModel;
import app.api.service.HomeApi;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 首页
 */

@FragmentScope
public class HomeModel extends BaseModel implements HomeMainModel {
    /**
     * Dagger fills this after construction, which is why it cannot be private; it is null until
     * injection runs and null again after onDestroy.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        // Hands the manager to BaseModel, which exposes it as mRepositoryManager for every request
        // method below.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped so a destroyed model no
        // longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseInfo> loadHomeResponse(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .sendNotifyCoupon(map);
    }

    @Override
    public Observable<ResponseInfo> loadHomeConfig(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .drawCouponNotify(map);
    }

    @Override
    public Observable<Map<String, Integer>> loadBadgeCounts() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUnreadMsgCount();
    }

    @Override
    public Observable<Home> loadHome(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getHomeInfo(map);
    }

    @Override
    public Observable<List<HotBean>> loadHotBeans(boolean update) {
        // Takes no other input: the list comes from SearchApi.getHotSearches, the same call
        // NewCategoryFragmentModel.loadHotBeans makes.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getHotSearches();
    }
}
