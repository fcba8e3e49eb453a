/*
 * Builds MainPresenter objects for Dagger from a VersionModel2 and a VersionView2. It then hands
 * the error handler, application, image loader and app manager to MainPresenterInjector, in that
 * order, before returning. The six providers are only stored at construction and are read on every
 * get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MainPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.VersionModel2;
import shop.mvp.contract.VersionView2;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Public final and assigned once. A null provider is not caught here and shows up as a
     * NullPointerException inside get().
     */
    public final Provider<VersionModel2> model;
    public final Provider<VersionView2> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public MainPresenterFactory(Provider<VersionModel2> model,
                                Provider<VersionView2> view,
                                Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<ImageLoader> imageLoaderProvider,
                                Provider<AppManager> appManagerProvider) {
        this.model = model;
        this.view = view;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same argument order as the constructor; each call yields a new factory.
     */
    public static MainPresenterFactory create(
            Provider<VersionModel2> model,
            Provider<VersionView2> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MainPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public MainPresenter get() {

        // A fresh MainPresenter is constructed per get(), so two calls never return the same
        // object.
        MainPresenter instance =
                new MainPresenter(model.get(), view.get());

        // Injection happens after the constructor, so the presenter sees these four values only
        // once get() has passed this point. If a provider throws, the instance is discarded.
        MainPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());

        MainPresenterInjector.injectApplication(instance, applicationProvider.get());

        MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());

        MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
