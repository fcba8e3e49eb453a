/*
 * Feeds a fragment-scoped screen behind HomeCategoryModel2 with three independent requests.
 * First-level categories and ads come from CategoryApi, each driven by a caller map, and the
 * hot-search list comes from SearchApi. Nothing is combined or cached here; each method returns
 * the Retrofit service's Observable as it is.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;

import shop.mvp.contract.HomeCategoryModel2;
import app.api.service.CategoryApi;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped, so one instance lives per fragment-level component, and its onDestroy clears
 * the injected fields.
 */
@FragmentScope
public class NewCategoryFragmentModel extends BaseModel implements HomeCategoryModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public NewCategoryFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<FirstCategory>> loadFirstCategories(Map<String, String> map) {
        // The string map is passed unchanged to getFirstCategories.
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class)
                .getFirstCategories(map);
    }

    @Override
    public Observable<List<HotBean>> loadHotBeans(boolean update) {
        // This is the same SearchApi.getHotSearches call that HomeModel.loadHotBeans makes.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .getHotSearches();
    }

    @Override
    public Observable<List<AD>> loadAds(Map<String, Object> map) {
        // The ad query takes an Object-valued map, unlike the String map used for categories
        // above.
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class)
                .getAds(map);
    }
}
