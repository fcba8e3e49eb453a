package io.rx_cache2;

/** Stand-in for RxCache (not served): a key and a group the provider's data is filed under. */
public class DynamicKeyGroup {
    final Object dynamicKey;
    final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }
}
