/*
 * Writes a UserPresenter's errorHandler, application, imageLoader and appManager fields directly,
 * through four independent static setters that perform no validation.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.UserPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector {
    /**
     * Because this class sits in another package, errorHandler must stay public. A null instance
     * throws NullPointerException, while a null handler is simply stored.
     */
    public static void setErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void setApplication(UserPresenter instance, Application application) {
        instance.application = application;
    }
    public static void setImageLoader(UserPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void setAppManager(UserPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
