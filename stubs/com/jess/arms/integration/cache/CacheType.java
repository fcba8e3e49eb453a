// Stand-in for MVPArms (not served): the kinds of cache the factory builds, each with its entry limit.
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    /** How many entries, besides the kept ones, the cache holds before dropping the least recently used. */
    public final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
