package io.rx_cache2;

/** Stand-in for RxCache (not served): whether the data kept under the dynamic key is dropped. */
public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
