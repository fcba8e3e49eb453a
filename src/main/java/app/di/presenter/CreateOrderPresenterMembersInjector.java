/*
 * Assigns an error handler, the application, an image loader and an app manager to the
 * mErrorHandler, mApplication, mImageLoader and mAppManager fields of a CreateOrderPresenter,
 * using one static method per field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CreateOrderPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterMembersInjector {
    /**
     * The value is copied into the field without validation; a null instance raises a
     * NullPointerException, while a null value simply clears the field.
     */
    public static void injectErrorHandler(CreateOrderPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(CreateOrderPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(CreateOrderPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(CreateOrderPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
