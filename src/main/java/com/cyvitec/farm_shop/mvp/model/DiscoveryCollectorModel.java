/*
 * Loads cookbook pages with two cached loaders, one per request type, and one uncached loader. The
 * cached loaders build the CookbookApi Observable and hand it to an RxCache provider from
 * DiscoveryApi, which either replays the stored Reply or subscribes to the network call, then
 * unwrap the Reply to its page data.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageRequest;

import shop.mvp.contract.DiscoveryModel2;
import app.api.category.DiscoveryApi;
import app.api.service.CookbookApi;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DiscoveryCollectorModel extends BaseModel implements DiscoveryModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public DiscoveryCollectorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody body, boolean update) {
        // Built but not subscribed here; the cache provider decides whether the request actually
        // runs.
        Observable<DiscoveryFragmentDataPageInfo> page = mRepositoryManager.obtainRetrofitService(CookbookApi.class).getCookbookPage(body);
        // Cached under queryCookbookCollectPageFL with body as the group; update true evicts that
        // entry so the next emission comes from the network.
        return mRepositoryManager.obtainCacheService(DiscoveryApi.class)
                .fetchDiscoveryPageByCategory(page, new DynamicKeyGroup("queryCookbookCollectPageFL", body), new EvictDynamicKey(update))
                .map(discoveryFragmentDataPageInfoReply -> discoveryFragmentDataPageInfoReply.getData());
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryMore(DiscoveryFragmentDataBody body) {
        // Same endpoint as loadDiscovery but bypasses the cache, so results here are neither
        // stored nor affect the cached entry.
        return mRepositoryManager.obtainRetrofitService(CookbookApi.class).getCookbookPage(body);
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryPage(PageRequest pageRequest, boolean update) {
        // Uses getCookbookCollectPage with a PageRequest and a separate cache key, so its entries
        // never collide with loadDiscovery's.
        Observable<DiscoveryFragmentDataPageInfo> page = mRepositoryManager.obtainRetrofitService(CookbookApi.class).getCookbookCollectPage(pageRequest);
        return mRepositoryManager.obtainCacheService(DiscoveryApi.class)
                .fetchDiscoveryPage(page, new DynamicKeyGroup("queryCookbookCollectPage", pageRequest), new EvictDynamicKey(update))
                .map(discoveryFragmentDataPageInfoReply -> discoveryFragmentDataPageInfoReply.getData());
    }
}
