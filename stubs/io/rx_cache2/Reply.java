package io.rx_cache2;

/**
 * Stand-in for RxCache (not served): a provider's answer. The tree reads the data through the R8
 * name a() (getData), so the stand-in declares it under that name.
 */
public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    /** getData() */
    public T a() {
        return data;
    }
}
