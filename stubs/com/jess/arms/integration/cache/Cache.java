// Stand-in for MVPArms (not served): a key-value cache kept by an activity, a fragment or the app.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    /** Returns the value the key held before, or null. */
    V put(K key, V value);

    /** Makes the per-activity and per-fragment caches (AppComponent.cacheFactory()). */
    interface Factory {
        Cache<String, Object> build(CacheType type);
    }
}
