/*
 * Writes four framework objects into an OrderHomePresenter's m-prefixed fields.
 * OrderHomePresenterFactory.get() calls all four methods right after building the presenter. Each
 * method assigns one field and checks nothing.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderHomePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class OrderHomePresenterInjector {

    public static void injectAppManager(OrderHomePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(OrderHomePresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * Stores the handler as mErrorHandler; a second call replaces it, and null is accepted.
     */
    public static void injectRxErrorHandler(OrderHomePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderHomePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

}
