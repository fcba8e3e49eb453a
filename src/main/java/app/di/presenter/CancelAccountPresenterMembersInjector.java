/*
 * Assigns the four shared framework objects directly onto a CancelAccountPresenter's fields, with
 * one static method for each. Nothing is checked, so a null is stored as given and a repeated call
 * overwrites the earlier value.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountPresenterMembersInjector {
    /**
     * CancelAccountPresenter lives in another package, so errorHandler and the other three target
     * fields must stay public for these assignments to compile.
     */
    public static void setErrorHandler(CancelAccountPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(CancelAccountPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(CancelAccountPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(CancelAccountPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
