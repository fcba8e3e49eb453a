/*
 * Assigns a ScreenSearchPresenter's errorHandler, application, imageLoader and appManager fields,
 * using one static setter per field. No setter depends on another.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ScreenSearchPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenSearchPresenterMembersInjector {
    /**
     * The presenter is in another package, so this field must remain public. Null values are
     * stored as given, and a null instance throws NullPointerException.
     */
    public static void setErrorHandler(ScreenSearchPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void setApplication(ScreenSearchPresenter instance, Application application) {
        instance.application = application;
    }
    public static void setImageLoader(ScreenSearchPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void setAppManager(ScreenSearchPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
