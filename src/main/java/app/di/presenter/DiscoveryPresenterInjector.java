package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for DiscoveryPresenter. The fields are assigned directly from another package, so
 * they must stay public. Each call overwrites the previous value without checking it.
 */
public final class DiscoveryPresenterInjector {

    public static void injectAppManager(DiscoveryPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(DiscoveryPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectRxErrorHandler(DiscoveryPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(DiscoveryPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
