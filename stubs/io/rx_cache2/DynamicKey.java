package io.rx_cache2;

/** Stand-in for RxCache (not served): the key a provider's data is filed under. */
public class DynamicKey {
    final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}
