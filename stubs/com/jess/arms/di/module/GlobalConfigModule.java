// Stand-in for MVPArms (not served): the options a ConfigModule sets in applyOptions, and the objects
// made from them for AppComponent: Gson, the OkHttp client, Retrofit, the RxCache, the RxErrorHandler
// and the ImageLoader.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GlobalConfigModule {
    private final HttpUrl baseUrl;
    private final GlideImageLoaderStrategy loaderStrategy;
    private final GlobalHttpHandler handler;
    private final ResponseErrorListener errorListener;
    private final GsonConfiguration gsonConfiguration;
    private final RetrofitConfiguration retrofitConfiguration;
    private final OkhttpConfiguration okhttpConfiguration;
    private final RxCacheConfiguration rxCacheConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.loaderStrategy = builder.loaderStrategy;
        this.handler = builder.handler;
        this.errorListener = builder.errorListener;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.rxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Gson provideGson(Context context) {
        GsonBuilder builder = new GsonBuilder();
        if (gsonConfiguration != null) gsonConfiguration.configGson(context, builder);
        return builder.create();
    }

    /**
     * The RequestInterceptor with the app's handler comes first, so the handler sees each request
     * before the interceptors the app adds in okhttpConfiguration (e.g. RetrofitUrlManager's) and
     * the final response after them.
     */
    public OkHttpClient provideClient(Context context) {
        // The RequestInterceptor is added as an application interceptor here. MVPArms adds its
        // RequestInterceptor with addNetworkInterceptor, so there it runs after the application
        // interceptors that the app adds in okhttpConfiguration.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(handler));
        if (okhttpConfiguration != null) okhttpConfiguration.configOkhttp(context, builder);
        return builder.build();
    }

    /** Calls are made synchronously on the subscribing thread, so handler exceptions reach onError. */
    public Retrofit provideRetrofit(Context context, OkHttpClient client, Gson gson) {
        // If baseurl was never set, null reaches Retrofit.Builder.baseUrl, which throws
        // NullPointerException. MVPArms falls back to a default base URL instead.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        if (retrofitConfiguration != null) retrofitConfiguration.configRetrofit(context, builder);
        return builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /** The RxCache rxCacheConfiguration returns, or else one kept in <cacheDir>/RxCache. */
    public RxCache provideRxCache(Context context, File cacheDir) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = rxCacheConfiguration == null ? null : rxCacheConfiguration.configRxCache(context, builder);
        if (rxCache != null) return rxCache;
        File directory = new File(cacheDir, "RxCache");
        directory.mkdirs();
        // This stub's persistence takes only the directory. MVPArms also passes persistence a
        // GsonSpeaker built on the app's Gson.
        return builder.persistence(directory);
    }

    public RxErrorHandler provideRxErrorHandler(Context context) {
        return new RxErrorHandler(context, errorListener);
    }

    public ImageLoader provideImageLoader() {
        return new ImageLoader(loaderStrategy);
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /** Returns the RxCache to use, or null to have the builder make the default one. */
    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private GlideImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        /** Only RequestInterceptor.Level.NONE exists here: nothing is logged. */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public Builder baseurl(String baseUrl) {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL. MVPArms first
            // rejects an empty string with NullPointerException and then uses HttpUrl.parse, which
            // gives null rather than throwing.
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
