/*
 * Backs a coupon centre: lists the available coupons and exchanges a code for a coupon, both
 * through ShoppingCartApi as uncached Retrofit Observables that run only when subscribed.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;

import shop.mvp.contract.CouponModel;
import app.api.service.ShoppingCartApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CouponCenterModel extends BaseModel implements CouponModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CouponCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base teardown so nothing outlives the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<Coupon>> listCoupons() {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).listAvailableCoupons();
    }

    @Override
    public Observable<NullJuanBean> exchangeCoupon(String venderId, String code) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class).drawCouponAlt(venderId, code);
    }
}
