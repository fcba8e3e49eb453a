package app.api.category;

import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import f.b.b_2;
import f.b.c_2;
import f.b.e_2;
import f.b.g_2;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface DiscoveryApi {
    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<g_2<List<DiscoveryCategory>>>  fetchDiscoveryCategories(Observable<List<DiscoveryCategory>> discoveryCategories, b_2 type, e_2 evict);

    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<g_2<DiscoveryFragmentDataPageInfo>>  fetchDiscoveryPageByCategory(Observable<DiscoveryFragmentDataPageInfo> infoObservable,c_2 type,e_2 evictDynamicKey);
    @LifeCache(duration = 30,timeUnit = TimeUnit.MINUTES)
    Observable<g_2<DiscoveryFragmentDataPageInfo>>  fetchDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> infoObservable,c_2 type,e_2 evictDynamicKey);

}
