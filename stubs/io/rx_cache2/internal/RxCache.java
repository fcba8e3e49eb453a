package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.rx_cache2.Reply;

/**
 * Stand-in for RxCache (io.rx_cache2, not served), as a pass-through: using(providers) gives an
 * implementation of a provider interface whose every method returns its Observable argument (the
 * loader) with each item wrapped in a Reply. Nothing is kept, so the keys and evict flags passed
 * along are not needed, and expired data is never there to fall back on.
 */
public final class RxCache {
    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    return load(method, args);
                });
    }

    private static Object load(Method method, Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    return ((Observable<?>) arg).map(data -> new Reply<>(data));
                }
            }
        }
        throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
