/*
 * Creates OrderDPayPresenter objects for Dagger. get() builds the presenter from a PayModel and a
 * PayView, then sets mErrorHandler, mApplication, mImageLoader and mAppManager through
 * OrderDPayPresenterMembersInjector. The six providers are kept by the constructor or create() and
 * resolved only inside get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDPayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.PayModel;
import shop.mvp.contract.PayView;

public final class OrderDPayPresenterFactory implements Factory<OrderDPayPresenter> {
    /**
     * Providers are public final and set once. A null one is accepted and fails only when get()
     * uses it.
     */
    public final Provider<PayModel> model;
    public final Provider<PayView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public OrderDPayPresenterFactory(Provider<PayModel> model,
                                     Provider<PayView> view,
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
     * Takes the providers in constructor order and always returns a new factory.
     */
    public static OrderDPayPresenterFactory create(
            Provider<PayModel> model,
            Provider<PayView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new OrderDPayPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public OrderDPayPresenter get() {

        // Each get() calls the constructor again, so every caller receives its own presenter. The
        // model and view may still be shared if their providers are scoped.
        OrderDPayPresenter instance =
                new OrderDPayPresenter(model.get(), view.get());

        // These setters run after construction, so the four fields are unset while the constructor
        // executes. An exception from any provider stops get() before the instance is returned.
        OrderDPayPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());

        OrderDPayPresenterMembersInjector.setApplication(instance, applicationProvider.get());

        OrderDPayPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());

        OrderDPayPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
