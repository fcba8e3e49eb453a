/*
 * Assigns a VerifyPayPwdPresenter's four framework fields through separate static setters that can
 * be called in any order and do no null checks.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VerifyPayPwdPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPayPwdPresenterMembersInjector {
    /**
     * Cross-package field access requires errorHandler to remain public. A null instance throws
     * NullPointerException, and a null handler is stored unchanged.
     */
    public static void setErrorHandler(VerifyPayPwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void setApplication(VerifyPayPwdPresenter instance, Application application) {
        instance.application = application;
    }
    public static void setImageLoader(VerifyPayPwdPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void setAppManager(VerifyPayPwdPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
