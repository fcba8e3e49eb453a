/*
 * Writes four framework objects straight into the error handler, application, image loader and app
 * manager fields of an AddressToManagePresenter, one static setter per field.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddressToManagePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressToManagePresenterMembersInjector {
    /**
     * There are no checks: a null instance throws a NullPointerException, and a null value is
     * stored as is, overwriting any earlier value.
     */
    public static void injectErrorHandler(AddressToManagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(AddressToManagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AddressToManagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AddressToManagePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
