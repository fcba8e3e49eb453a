package io.rx_cache2;

/**
 * Stand-in for RxCache (not served): a provider's answer.
 */
public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
