package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceInfoPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.InvoiceModel;
import shop.mvp.contract.InvoiceView;

/**
 * Each get() builds a new InvoiceInfoPresenter. The factory keeps the six providers rather than
 * their values, so nothing is cached between calls.
 */
public final class InvoiceInfoPresenterFactory implements b_2<InvoiceInfoPresenter> {
    public final a_2<InvoiceModel> modelProvider;
    public final a_2<InvoiceView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are only stored here and none is called, so a null provider shows up as a
     * NullPointerException on the first get().
     */
    public InvoiceInfoPresenterFactory(a_2<InvoiceModel> modelProvider, a_2<InvoiceView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvoiceInfoPresenter get() {
        // Model and view are passed to the constructor. The four injected fields stay null until
        // the calls below, so the constructor must not use them.
        InvoiceInfoPresenter instance = new InvoiceInfoPresenter(modelProvider.get(), rootViewProvider.get());
        InvoiceInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        InvoiceInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        InvoiceInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        InvoiceInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // If any provider throws, the partly built instance is dropped and never returned.
        return instance;
    }

    public static InvoiceInfoPresenterFactory create(a_2<InvoiceModel> modelProvider, a_2<InvoiceView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new InvoiceInfoPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
