/*
 * Writes four framework objects into a RefundAndSalePresenter. The error handler and application
 * go into errorHandler and application, while the image loader and app manager go into
 * mImageLoader and mAppManager.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundAndSalePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSalePresenterMembersInjector {
    /**
     * Plain field assignment: a null instance throws a NullPointerException, and a null argument
     * leaves the field null.
     */
    public static void injectErrorHandler(RefundAndSalePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(RefundAndSalePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RefundAndSalePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(RefundAndSalePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
