/*
 * Copies framework objects into four fields of an InvoiceInfoPresenter: errorHandler, application,
 * imageLoader and appManager. Each static method sets exactly one field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceInfoPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInfoPresenterMembersInjector {
    /**
     * This is a plain assignment, so calling it again replaces the previous handler, and passing
     * null leaves the field null.
     */
    public static void injectErrorHandler(InvoiceInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(InvoiceInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(InvoiceInfoPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(InvoiceInfoPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
