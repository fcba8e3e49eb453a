/*
 * Gives the MVPArms framework its global settings through the ConfigModule hooks. applyOptions
 * sets up HTTP: no request logging, the base URL from AppConfig, a Glide image loader, a global
 * response handler and error listener, Gson options, 12-second OkHttp timeouts with
 * RetrofitUrlManager attached, and an RxCache option. The inject methods add the activity,
 * fragment and app lifecycle callbacks the framework registers.
 */
package com.cyvitec.farm_shop.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import core.common.business.app.ActivityLifecycle;
import app.core.LeakCanaryLifecycle;
import app.api.AppConfig;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * app module globalConfiguration，实现 ConfigModule
 * 用于为框架提供配置信息
 */
public final class GlobalConfiguration implements ConfigModule {

    public static RxCache configRxCache(Context context, RxCache.Builder builder) {
        // Cached data past its expiry is still returned when the loader fails; returning null
        // leaves building the RxCache to the framework, using this builder.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    /**
     * 为框架提供全局 baseurl、图片加载器、日志打印等级等配置
     *
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder
                .printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl(AppConfig.baseUrl)//域名 用RxUrl 动态管理
                  .imageLoaderStrategy(new GlideImageLoaderStrategy())
                  .globalHttpHandler(new GlobalHttpHandlerImpl(context)) // 全局处理http响应结果
                  .responseErrorListener(new ResponseErrorListenerImpl())//用来处理通信中所有错误的监听
                  .gsonConfiguration((context1, builder1) -> builder1.serializeNulls().setLenient().enableComplexMapKeySerialization())
                  .retrofitConfiguration((context1, builder1) -> {
        })
                  .okhttpConfiguration((context1, builder1) -> {//这里可以自己自定义配置 OkHttpClient 的参数
                      // The write, read and connect timeouts are each 12 seconds.
                      long time = 12;
                      builder1.writeTimeout(time, TimeUnit.SECONDS);
                      builder1.readTimeout(time, TimeUnit.SECONDS);
                      builder1.connectTimeout(time, TimeUnit.SECONDS);

                      // Adds RetrofitUrlManager's interceptor to the client, which rewrites
                      // request URLs for mapped domains such as the "search" one that App sets.
                      RetrofitUrlManager.getInstance().with(builder1);
                  })

                .rxCacheConfiguration(GlobalConfiguration::configRxCache);
    }


    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Registered for each activity by the framework.
        lifecycles.add(new ActivityLifecycle());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Logs fragment lifecycle events, keeps fragments across configuration changes and watches
        // destroyed ones for leaks.
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Added to the framework's application lifecycle hooks.
        lifecycles.add(new LeakCanaryLifecycle());
    }

}
