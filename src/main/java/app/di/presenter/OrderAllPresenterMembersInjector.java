/*
 * Sets the errorHandler, application, imageLoader and appManager fields of an OrderAllPresenter,
 * with each static method assigning exactly one of them.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderAllPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderAllPresenterMembersInjector {
    /**
     * The assignment runs without checks; a null instance throws a NullPointerException, and a
     * null handler is stored as given.
     */
    public static void injectErrorHandler(OrderAllPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(OrderAllPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(OrderAllPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(OrderAllPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
