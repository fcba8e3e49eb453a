/*
 * Sets four fields of a MenuClassPresenter by direct assignment, one static method per field.
 * MenuClassPresenterFactory.get() calls them after construction, and each call overwrites the
 * field it targets.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuClassPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MenuClassPresenterInjector {

    public static void injectAppManager(MenuClassPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(MenuClassPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Fills the rxErrorHandler field; a null handler is stored unchanged, because nothing here
     * checks the argument.
     */
    public static void injectRxErrorHandler(MenuClassPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(MenuClassPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
