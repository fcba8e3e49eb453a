/*
 * A fragment-scoped model that loads second-level categories. The network request is wrapped in an
 * RxCache provider, so repeat requests with the same parameters can be served from the cache. The
 * Reply wrapper is unwrapped to the plain list. onDestroy drops the injected fields after the base
 * cleanup.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import shop.mvp.contract.SecondCategoryModel;

import app.api.category.SecondCategoryApi;
import app.api.service.CategoryApi;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CategoryListModel extends BaseModel implements SecondCategoryModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CategoryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<SecondCategory>> loadSecondCategories(Map<String, String> map, boolean offlineFirst) {
        // The network call is wrapped by the cache service, keyed by the request parameters
        return mRepositoryManager.obtainCacheService(SecondCategoryApi.class)
                .fetchSecondCategories(mRepositoryManager.obtainRetrofitService(CategoryApi.class).getSecondCategories(map),
                        new DynamicKeyGroup("getSecondCategoriesYouBian", map.toString()),
                        new EvictDynamicKey(offlineFirst))
                .map(Reply::getData);
    }

}
