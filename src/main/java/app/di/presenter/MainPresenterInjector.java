/*
 * Puts four framework objects into a MainPresenter's fields with one static assignment each. The
 * methods can be called in any order, and none of them checks for null.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterInjector {

    public static void injectAppManager(MainPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(MainPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Here the target field is named rxErrorHandler, unlike the errorHandler fields filled by some
     * other injectors in this package.
     */
    public static void injectRxErrorHandler(MainPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
