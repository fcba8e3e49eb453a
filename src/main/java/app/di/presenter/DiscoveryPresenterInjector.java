/*
 * Assigns four framework objects to a DiscoveryPresenter's m-prefixed fields, using one static
 * method per field. No method here constructs the presenter, and no method checks its arguments.
 * The order of the calls does not matter, since each one writes a different field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryPresenterInjector {

    /**
     * A null appManager is stored as is; a null instance raises NullPointerException on the
     * assignment.
     */
    public static void injectAppManager(DiscoveryPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectApplication(DiscoveryPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectRxErrorHandler(DiscoveryPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(DiscoveryPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
}
