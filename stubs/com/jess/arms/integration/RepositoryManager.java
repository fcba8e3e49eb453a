// Stand-in for MVPArms (not served): Retrofit services and RxCache provider services, one of each per
// interface, from the Retrofit and the RxCache that AppComponent makes on first use.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Supplier<Retrofit> retrofit;
    private final Supplier<RxCache> rxCache;
    /**
     * Services stay in plain maps for the life of the manager, while MVPArms keeps them in
     * size-bounded caches from its cache factory.
     */
    private final Map<Class<?>, Object> retrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> cacheServices = new HashMap<>();

    public RepositoryManager(Supplier<Retrofit> retrofit, Supplier<RxCache> rxCache) {
        this.retrofit = retrofit;
        this.rxCache = rxCache;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = retrofitServices.get(service);
        if (instance == null) {
            instance = retrofit.get().create(service);
            retrofitServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @NonNull
    @Override
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object instance = cacheServices.get(cache);
        if (instance == null) {
            instance = rxCache.get().using(cache);
            cacheServices.put(cache, instance);
        }
        return cache.cast(instance);
    }
}
