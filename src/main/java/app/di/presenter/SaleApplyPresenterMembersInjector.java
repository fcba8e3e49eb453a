/*
 * Assigns four framework dependencies directly to a SaleApplyPresenter's errorHandler,
 * application, imageLoader and appManager fields, with no null checks; a repeated call overwrites
 * the value. SaleApplyPresenterFactory.get() calls all four after construction.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleApplyPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleApplyPresenterMembersInjector {
    /**
     * SaleApplyPresenter is in another package, so these fields need to stay public for this class
     * to compile.
     */
    public static void setErrorHandler(SaleApplyPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SaleApplyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(SaleApplyPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SaleApplyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
