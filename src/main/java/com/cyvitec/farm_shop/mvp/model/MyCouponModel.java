/*
 * Provides two paged UserApi2 queries to CouponShopModel: the user's coupons and the shops tied to
 * coupons. Both take a caller-built map as the request body and return the service's PageInfo
 * Observable without changes.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import shop.mvp.contract.CouponShopModel;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyCouponModel extends BaseModel implements CouponShopModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MyCouponModel(IRepositoryManager repositoryManager) {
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
    public Observable<PageInfo<MyCouponEntity>> loadMyCoupons(Map<String, Object> requestBody) {
        // No service is kept in a field; each call asks the repository manager for UserApi2 and
        // returns the call's Observable.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .queryUserCoupons(requestBody);
    }

    @Override
    public Observable<PageInfo<Shop>> loadShops(Map<String, Object> map) {
        // Same pattern as loadMyCoupons, with the map forwarded to queryCouponShops.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .queryCouponShops(map);
    }
}
