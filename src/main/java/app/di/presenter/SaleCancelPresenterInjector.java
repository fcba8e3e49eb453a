/*
 * Puts four framework objects into a SaleCancelPresenter's appManager, application, errorHandler
 * and imageLoader fields, one static method per field. The methods are independent of each other,
 * and each call overwrites the field it targets.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleCancelPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class SaleCancelPresenterInjector {

    public static void injectAppManager(SaleCancelPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SaleCancelPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The RxErrorHandler argument lands in the errorHandler field; null is stored without a check.
     */
    public static void injectRxErrorHandler(SaleCancelPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(SaleCancelPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
