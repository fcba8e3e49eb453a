/*
 * Assigns an error handler, the application, an image loader and an app manager to the
 * errorHandler, application, imageLoader and appManager fields of a SettingAccountPresenter, with
 * one static method per field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingAccountPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingAccountPresenterMembersInjector {
    /**
     * No validation: a null instance throws a NullPointerException, and any value, null included,
     * replaces the current field value.
     */
    public static void injectErrorHandler(SettingAccountPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SettingAccountPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SettingAccountPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SettingAccountPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
