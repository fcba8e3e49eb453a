/*
 * Fetches first-level categories, banner ads and second-level categories for a fragment as RxJava
 * Observables from Retrofit services obtained through the repository manager. Only the
 * second-level categories pass through an RxCache provider, keyed by the request parameters, so
 * the update flag can force a fresh download while the other two calls always go to the network.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import shop.mvp.contract.HomeCategoryModel;
import app.api.category.SecondCategoryApi;
import app.api.service.CategoryApi;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CategoryModel extends BaseModel implements HomeCategoryModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<FirstCategory>> loadFirstCategories(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getFirstCategories(params);
    }

    @Override
    public Observable<List<AD>> loadBanners(Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class).getAds(body);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the fragment-scoped
     * model stops holding them; any use after this sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<SecondCategory>> loadSecondCategories(Map<String, String> params, boolean update) {
        // Only builds the network Observable; the cache provider below decides whether it is ever
        // subscribed.
        Observable<List<SecondCategory>> secondCategories = mRepositoryManager.obtainRetrofitService(CategoryApi.class).getSecondCategories(params);
        // The group key is params.toString(), so a map holding id=3 caches under "{id=3}"; update
        // true evicts that entry so the data is fetched again, and the cached Reply is unwrapped
        // to its list.
        return mRepositoryManager.obtainCacheService(SecondCategoryApi.class)
                .fetchSecondCategories(secondCategories, new DynamicKeyGroup("getSecondCategoriesYouBian", params.toString()), new EvictDynamicKey(update))
                .map(listReply -> listReply.getData());
    }

}
