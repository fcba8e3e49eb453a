package io.rx_cache2;

/** Stand-in for RxCache (not served): whether the provider's kept data is to be dropped. */
public class EvictProvider {
    final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }
}
