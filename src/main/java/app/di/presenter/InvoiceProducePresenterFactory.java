/*
 * Assembles InvoiceProducePresenter instances for the Dagger graph, pairing a SubmitModel with a
 * ToastView as the presenter's view. Each get() builds the presenter from those two values. It
 * then gives the instance, together with an error handler, the application, an image loader and an
 * app manager, to InvoiceProducePresenterInjector, one static call per value. No instance is
 * cached, so every get() returns a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceProducePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.SubmitModel;
import shop.mvp.contract.ToastView;

public final class InvoiceProducePresenterFactory implements Factory<InvoiceProducePresenter> {
    /**
     * The model and view providers feed the constructor, while the other four feed the calls that
     * run after construction.
     */
    public final Provider<SubmitModel> modelProvider;
    public final Provider<ToastView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public InvoiceProducePresenterFactory(Provider<SubmitModel> modelProvider, Provider<ToastView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvoiceProducePresenter get() {
        // The presenter is created first so the calls that follow have an instance to receive
        // their values.
        InvoiceProducePresenter instance = new InvoiceProducePresenter(modelProvider.get(), rootViewProvider.get());
        // These four calls run in a fixed order after construction; any one of them throws a
        // NullPointerException if its provider field is null.
        InvoiceProducePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        InvoiceProducePresenterInjector.injectApplication(instance, applicationProvider.get());
        InvoiceProducePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        InvoiceProducePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Delegates directly to the constructor, with the providers in the same order as its
     * parameters.
     */
    public static InvoiceProducePresenterFactory create(Provider<SubmitModel> modelProvider, Provider<ToastView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new InvoiceProducePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
