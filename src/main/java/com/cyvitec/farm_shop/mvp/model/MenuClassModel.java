/*
 * Loads discovery categories through RxCache layered over Retrofit.
 * CookbookApi.getCookbookCategories supplies the live Observable, and DiscoveryApi's cache service
 * decides whether to serve the stored list or run that request. The Reply wrapper is stripped
 * before the list reaches the caller.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;

import shop.mvp.contract.DiscoveryCategoryModel;
import app.api.category.DiscoveryApi;
import app.api.service.CookbookApi;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MenuClassModel extends BaseModel implements DiscoveryCategoryModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MenuClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With update true, EvictDynamicKey(true) drops the entry stored under the fixed key, so the
     * live request runs and refills it. With update false, a stored list can be returned without
     * subscribing to getCookbookCategories. Building the Retrofit Observable here does not send
     * anything; it runs only if the cache subscribes to it.
     */
    @Override
    public Observable<List<DiscoveryCategory>> loadDiscoveryCategories(boolean update) {
        // The network request goes through the cache service and the cached reply is unwrapped
        return mRepositoryManager.obtainCacheService(DiscoveryApi.class)
                .fetchDiscoveryCategories(mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                                .getCookbookCategories(),
                        new DynamicKey("queryCookbookCategoryList"),
                        new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
