// Stand-in for MVPArms (not served): where models get their Retrofit and cache services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /** The Retrofit implementation of the service interface, made once per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** The implementation of an RxCache provider interface, made once per interface. */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
