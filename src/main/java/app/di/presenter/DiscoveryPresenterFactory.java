/*
 * Creates DiscoveryPresenter objects for Dagger. Six providers are stored at construction. get()
 * resolves a ShopBaseModel and an OrderBaseView for the constructor. It then passes the error
 * handler, application, image loader and app manager to DiscoveryPresenterInjector in that order
 * before returning the presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.ShopBaseModel;
import shop.mvp.contract.OrderBaseView;

public final class DiscoveryPresenterFactory implements Factory<DiscoveryPresenter> {
    /**
     * Set once and never changed. Null providers are not rejected here and only fail when get()
     * dereferences them.
     */
    public final Provider<ShopBaseModel> model;
    public final Provider<OrderBaseView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public DiscoveryPresenterFactory(Provider<ShopBaseModel> model,
                                     Provider<OrderBaseView> view,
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
     * Mirrors the constructor's argument order and returns a fresh factory on each call.
     */
    public static DiscoveryPresenterFactory create(
            Provider<ShopBaseModel> model,
            Provider<OrderBaseView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DiscoveryPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public DiscoveryPresenter get() {

        // A new presenter is built on every get(). Whether the model and view are shared between
        // presenters depends on how their providers are bound.
        DiscoveryPresenter instance =
                new DiscoveryPresenter(model.get(), view.get());

        // Runs only after the constructor returns, so the presenter cannot use these four
        // dependencies during construction. An exception from any provider ends get() without
        // returning the instance.
        DiscoveryPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());

        DiscoveryPresenterInjector.injectApplication(instance, applicationProvider.get());

        DiscoveryPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());

        DiscoveryPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
