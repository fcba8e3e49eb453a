package app.api.category;

import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import f.b.c_2;
import f.b.e_2;
import f.b.g_2;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SecondCategoryApi {
    @LifeCache(duration = 2,timeUnit = TimeUnit.MINUTES)
    Observable<g_2<List<SecondCategory>>> fetchSecondCategories(Observable<List<SecondCategory>> secondCategories,c_2 type,e_2 evict);
}
