/*
 * Assigns four framework objects to an OrderDetailPresenter's mAppManager, mApplication,
 * mErrorHandler and mImageLoader fields. Each static method writes exactly one field, so the calls
 * can run in any order. Calling a method again replaces the stored value.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class OrderDetailPresenterInjector {

    /**
     * A null instance throws NullPointerException; a null appManager is kept as mAppManager
     * without any check.
     */
    public static void injectAppManager(OrderDetailPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(OrderDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectRxErrorHandler(OrderDetailPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(OrderDetailPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

}
