/*
 * Assigns four framework dependencies straight into a LoginPresenter, storing the error handler
 * under rxErrorHandler. No value is checked, so a null is kept, and later calls overwrite earlier
 * ones.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.LoginPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector {

    /**
     * LoginPresenter is in a different package, so these fields need public access for this class
     * to compile.
     */
    public static void setErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(LoginPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(LoginPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
