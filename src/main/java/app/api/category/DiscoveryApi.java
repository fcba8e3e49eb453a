/*
 * Declares RxCache providers that keep discovery data for thirty minutes. Each call passes in an
 * Observable that loads fresh data, a key that picks the cache slot, and an EvictProvider that can
 * force a reload. Results come back wrapped in Reply.
 */
package app.api.category;

import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface DiscoveryApi {
    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<DiscoveryCategory>>>  fetchDiscoveryCategories(Observable<List<DiscoveryCategory>> discoveryCategories, DynamicKey type, EvictProvider evict);

    /**
     * These two providers have identical signatures but keep separate caches, since RxCache stores
     * each method's data apart. DynamicKeyGroup keys entries by both key and group.
     */
    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DiscoveryFragmentDataPageInfo>>  fetchDiscoveryPageByCategory(Observable<DiscoveryFragmentDataPageInfo> infoObservable,DynamicKeyGroup type,EvictProvider evictDynamicKey);
    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DiscoveryFragmentDataPageInfo>>  fetchDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> infoObservable,DynamicKeyGroup type,EvictProvider evictDynamicKey);

}
