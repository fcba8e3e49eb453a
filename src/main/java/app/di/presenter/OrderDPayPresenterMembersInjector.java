/*
 * Writes the error handler, application, image loader and app manager into an OrderDPayPresenter's
 * m-prefixed fields without null checks, replacing any earlier value.
 * OrderDPayPresenterFactory.get() invokes all four after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDPayPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDPayPresenterMembersInjector {
    /**
     * The presenter is in another package, so these fields must remain public for the assignments
     * to compile.
     */
    public static void setErrorHandler(OrderDPayPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void setApplication(OrderDPayPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(OrderDPayPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void setAppManager(OrderDPayPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
