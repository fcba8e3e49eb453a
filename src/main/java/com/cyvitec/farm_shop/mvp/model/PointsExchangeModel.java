/*
 * Gives a coupon screen two UserApi2 requests: getAllUserCoupons for the full coupon set, and
 * exchangeCouponByIntegral for one coupon code. The calls share nothing but the repository
 * manager.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;

import shop.mvp.contract.VipCouponsModel;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PointsExchangeModel extends BaseModel implements VipCouponsModel {
    /**
     * Public so Dagger can inject it into the field.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PointsExchangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Boolean> checkCoupon(String couponCode) {
        // The Boolean comes straight from the endpoint. The coupon list is not reloaded here, so a
        // caller that needs the updated list must call loadVipCoupons again.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).exchangeCouponByIntegral(couponCode);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then nulls the injected fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VipAllCoupons> loadVipCoupons() {
        // Takes no arguments; the whole VipAllCoupons result is returned unchanged.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getAllUserCoupons();
    }
}
