/*
 * Assigns a FlashListPresenter's four framework fields directly: setErrorHandler writes
 * mErrorHandler, and the other setters write the matching m-prefixed field. Each setter is
 * independent of the others.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FlashListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlashListPresenterMembersInjector {
    /**
     * The target field lives in another package, so it must remain public. A null handler is
     * stored as given, and a null instance throws NullPointerException.
     */
    public static void setErrorHandler(FlashListPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
    public static void setApplication(FlashListPresenter instance, Application application) {
        instance.mApplication = application;
    }
    public static void setImageLoader(FlashListPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
    public static void setAppManager(FlashListPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
