/*
 * Produces InvoiceInfoPresenter objects for the Dagger graph. Each get() constructs the presenter
 * from an InvoiceModel and an InvoiceView. It then fills four fields through
 * InvoiceInfoPresenterMembersInjector: errorHandler, application, imageLoader and appManager. The
 * providers are fixed at construction and are queried again on every get(), so the factory itself
 * keeps no state between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.InvoiceModel;
import shop.mvp.contract.InvoiceView;

public final class InvoiceInfoPresenterFactory implements Factory<InvoiceInfoPresenter> {
    /**
     * Each provider is read once per get() call; whether the values it returns are shared or new
     * is up to the provider, not this factory.
     */
    public final Provider<InvoiceModel> modelProvider;
    public final Provider<InvoiceView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public InvoiceInfoPresenterFactory(Provider<InvoiceModel> modelProvider, Provider<InvoiceView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvoiceInfoPresenter get() {
        // Model and view are the only constructor arguments, taken straight from their providers
        // without checks.
        InvoiceInfoPresenter instance = new InvoiceInfoPresenter(modelProvider.get(), rootViewProvider.get());
        // The injector assigns each value directly to the matching presenter field, so these four
        // lines must follow the constructor call and come before the return.
        InvoiceInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        InvoiceInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        InvoiceInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        InvoiceInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static form of the constructor; the providers are neither copied nor checked.
     */
    public static InvoiceInfoPresenterFactory create(Provider<InvoiceModel> modelProvider, Provider<InvoiceView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new InvoiceInfoPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
