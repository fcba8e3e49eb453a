/*
 * Static setters that write the error handler, application, image loader and app manager into a
 * DiscoveryCollectorPresenter's m-prefixed fields. They do no null checks and overwrite any
 * earlier value. DiscoveryCollectorPresenterFactory.get() calls all four right after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryCollectorPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryCollectorPresenterMembersInjector {
    /**
     * The target class is in another package, so mErrorHandler and its siblings must stay public
     * for these assignments to compile.
     */
    public static void setErrorHandler(DiscoveryCollectorPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void setApplication(DiscoveryCollectorPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(DiscoveryCollectorPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void setAppManager(DiscoveryCollectorPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
