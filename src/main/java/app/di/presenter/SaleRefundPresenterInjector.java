package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleRefundPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets four framework objects on a SaleRefundPresenter by assigning its fields directly.
 * SaleRefundPresenterFactory.get() calls each method once after construction. Any method can be
 * called again to replace its field's value.
 */
public  final class SaleRefundPresenterInjector {

    public static void injectAppManager(SaleRefundPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(SaleRefundPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The handler goes into the errorHandler field; a null instance throws NullPointerException.
     */
    public static void injectRxErrorHandler(SaleRefundPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(SaleRefundPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
