package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceProducePresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.SubmitModel;
import shop.mvp.contract.ToastView;

/**
 * Each get() builds a new InvoiceProducePresenter. All six providers are asked again on every
 * call, and nothing is cached.
 */
public final class InvoiceProducePresenterFactory implements b_2<InvoiceProducePresenter> {
    public final a_2<SubmitModel> modelProvider;
    public final a_2<ToastView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are only stored here. A null provider causes a NullPointerException later, on
     * get().
     */
    public InvoiceProducePresenterFactory(a_2<SubmitModel> modelProvider, a_2<ToastView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvoiceProducePresenter get() {
        // Model and view are passed in at construction. The remaining four dependencies are set
        // afterwards and are null inside the constructor.
        InvoiceProducePresenter instance = new InvoiceProducePresenter(modelProvider.get(), rootViewProvider.get());
        InvoiceProducePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        InvoiceProducePresenterInjector.injectApplication(instance, applicationProvider.get());
        InvoiceProducePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        InvoiceProducePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // If any provider throws, the instance under construction is dropped.
        return instance;
    }

    public static InvoiceProducePresenterFactory create(a_2<SubmitModel> modelProvider, a_2<ToastView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new InvoiceProducePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
