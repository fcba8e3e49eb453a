// Stand-in for MVPArms (not served): the app-wide objects, built once by BaseApplication from the
// GlobalConfigModule the app's ConfigModule filled. The app's Dagger components take their shared
// dependencies from here. Gson, Retrofit (with its OkHttp client), the RxCache and the RxErrorHandler
// are made on first use and then kept.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;

public final class AppComponent {
    private final Application application;
    private final GlobalConfigModule module;
    private final IRepositoryManager repositoryManager;
    private final ImageLoader imageLoader;
    private final Cache<String, Object> extras = new IntelligentCache<>(500);
    private final Cache.Factory cacheFactory = type -> new IntelligentCache<>(type.maxSize);
    private Gson gson;
    private Retrofit retrofit;
    private RxCache rxCache;
    private RxErrorHandler rxErrorHandler;

    public AppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.module = module;
        this.repositoryManager = new RepositoryManager(this::retrofit, this::rxCache);
        this.imageLoader = module.provideImageLoader();
    }

    public Application application() {
        return application;
    }

    public synchronized Gson gson() {
        if (gson == null) gson = module.provideGson(application);
        return gson;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) rxErrorHandler = module.provideRxErrorHandler(application);
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }

    /** The app's cache directory. */
    public File cacheFile() {
        return application.getCacheDir();
    }

    /** App-wide values; keys from IntelligentCache.getKeyOfKeep are never dropped. */
    public Cache<String, Object> extras() {
        return extras;
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) retrofit = module.provideRetrofit(application, module.provideClient(application), gson());
        return retrofit;
    }

    private synchronized RxCache rxCache() {
        if (rxCache == null) rxCache = module.provideRxCache(application, cacheFile());
        return rxCache;
    }
}
