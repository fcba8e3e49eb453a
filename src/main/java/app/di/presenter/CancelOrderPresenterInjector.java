/*
 * Sets four framework objects on a CancelOrderPresenter by writing its fields directly, with one
 * static method per field. The methods do not depend on each other, so they can run in any order,
 * and each call overwrites the field's earlier value.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelOrderPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class CancelOrderPresenterInjector {

    /**
     * No argument is checked: a null instance throws NullPointerException, while a null appManager
     * is simply stored.
     */
    public static void injectAppManager(CancelOrderPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(CancelOrderPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(CancelOrderPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CancelOrderPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
