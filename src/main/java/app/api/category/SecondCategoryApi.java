/*
 * RxCache provider that keeps SecondCategory lists for only two minutes, keyed by a
 * DynamicKeyGroup. The passed Observable supplies data on a miss or eviction.
 */
package app.api.category;

import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SecondCategoryApi {
    @LifeCache(duration = 2,timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<SecondCategory>>> fetchSecondCategories(Observable<List<SecondCategory>> secondCategories,DynamicKeyGroup type,EvictProvider evict);
}
