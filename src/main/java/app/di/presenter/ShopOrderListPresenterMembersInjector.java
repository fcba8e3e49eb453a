/*
 * Writes the error handler, application, image loader and app manager into a
 * ShopOrderListPresenter's fields without checks, overwriting earlier values.
 * ShopOrderListPresenterFactory.get() calls all four right after constructing the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopOrderListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopOrderListPresenterMembersInjector {
    /**
     * The presenter lives in another package, so errorHandler and its sibling fields must stay
     * public for these assignments to compile.
     */
    public static void setErrorHandler(ShopOrderListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ShopOrderListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ShopOrderListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ShopOrderListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
