/*
 * Supplies a screen that pages commodities and lists categories through PromotionApi, with one
 * pair of calls on the promotion side and another on the coupon side. Each method hands its
 * parameter map unchanged to the matching endpoint and returns the uncached Retrofit Observable,
 * so the caller chooses which pair to use.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import shop.mvp.contract.CategoryModel2;
import app.api.service.PromotionApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CouponUseModel extends BaseModel implements CategoryModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CouponUseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Promotion-side commodity page; getCategoryCommodities is the coupon-side counterpart with
     * the same PageInfo result type.
     */
    @Override
    public Observable<PageInfo<CategoryCommodity>> getCommodityPage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PromotionApi.class).getPromotionCommodities(params);
    }

    @Override
    public Observable<List<Category>> getCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PromotionApi.class).getPromotionCategories(params);
    }

    /**
     * Reads getCouponCategories, which pairs with getCategoryCommodities on the coupon side rather
     * than narrowing the result of getCategories.
     */
    @Override
    public Observable<List<Category>> getSubCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PromotionApi.class).getCouponCategories(params);
    }

    @Override
    public Observable<PageInfo<CategoryCommodity>> getCategoryCommodities(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PromotionApi.class).getCouponCommodities(params);
    }

    /**
     * Clears the injected fields after the base teardown so the scoped model holds neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
