/*
 * Writes four framework objects directly into a CategoryListPresenter's fields, using one static
 * setter per field, with no null checks and no required order between the setters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CategoryListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryListPresenterMembersInjector {
    /**
     * This class is in a different package from the presenter, so the errorHandler field must stay
     * public for this assignment to compile. A null instance throws NullPointerException.
     */
    public static void setErrorHandler(CategoryListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void setApplication(CategoryListPresenter instance, Application application) {
        instance.application = application;
    }
    public static void setImageLoader(CategoryListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void setAppManager(CategoryListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
