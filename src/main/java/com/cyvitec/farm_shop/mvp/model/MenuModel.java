/*
 * Pages discovery cookbooks through RxCache over Retrofit. The request body drives both the live
 * CookbookApi.getCookbookPage call and the cache entry, and the Reply wrapper is removed so
 * callers see only DiscoveryFragmentDataPageInfo.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import shop.mvp.contract.DiscoveryModelTwo;
import app.api.category.DiscoveryApi;
import app.api.service.CookbookApi;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MenuModel extends BaseModel implements DiscoveryModelTwo {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public MenuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Entries sit under one fixed key with the body as the group, so distinct bodies get separate
     * pages. update true builds EvictDynamicKey(true), which in RxCache clears every group under
     * that key, not only this body's page, before the live request refills it. update false lets a
     * stored page be served without calling the endpoint.
     */
    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryPage(DiscoveryFragmentDataBody body, boolean update) {
        // Cached per request body; the cached reply is unwrapped
        return mRepositoryManager.obtainCacheService(DiscoveryApi.class)
                .fetchDiscoveryPageByCategory(mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                                .getCookbookPage(body),
                        new DynamicKeyGroup("queryCookbookCollectPageFLLiebai", body),
                        new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
