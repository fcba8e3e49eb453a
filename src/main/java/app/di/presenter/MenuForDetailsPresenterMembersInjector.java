/*
 * Assigns four framework objects into a MenuForDetailsPresenter's fields. The error handler goes
 * into rxErrorHandler, and the others go into application, imageLoader and appManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuForDetailsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MenuForDetailsPresenterMembersInjector {
    /**
     * Cross-package access requires rxErrorHandler to stay public. No null check is made on either
     * argument.
     */
    public static void setErrorHandler(MenuForDetailsPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
    public static void setApplication(MenuForDetailsPresenter instance, Application application) {
        instance.application = application;
    }
    public static void setImageLoader(MenuForDetailsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void setAppManager(MenuForDetailsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
