/*
 * Writes four framework objects into a UserInfoPresenter's fields, one static assignment per
 * method. UserInfoPresenterFactory.get() calls them in sequence after constructing the presenter,
 * and no method checks its arguments.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.UserInfoPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class UserInfoPresenterInjector {

    public static void injectAppManager(UserInfoPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(UserInfoPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Stores the handler in errorHandler; a repeated call replaces the earlier value.
     */
    public static void injectRxErrorHandler(UserInfoPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(UserInfoPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
