/*
 * Assigns the error handler, application, image loader and app manager directly to a
 * ShopMapPresenter's fields, one static method each. Nothing is validated, so a null is stored and
 * a later call replaces the earlier value.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopMapPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopMapPresenterMembersInjector {

    /**
     * ShopMapPresenter is in another package, so errorHandler and the other target fields must
     * stay public for these assignments to compile.
     */
    public static void setErrorHandler(ShopMapPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ShopMapPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ShopMapPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ShopMapPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
