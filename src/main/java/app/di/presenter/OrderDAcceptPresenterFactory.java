package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDAcceptPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.OrderActionModel;
import shop.mvp.contract.OrderActionView;

/**
 * Each get() builds a new OrderDAcceptPresenter. The providers are kept rather than their values,
 * so nothing carries over between calls.
 */
public final class OrderDAcceptPresenterFactory implements b_2<OrderDAcceptPresenter> {
    public final a_2<OrderActionModel> modelProvider;
    public final a_2<OrderActionView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are stored, not called, so a null one is only noticed at get().
     */
    public OrderDAcceptPresenterFactory(a_2<OrderActionModel> modelProvider, a_2<OrderActionView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public OrderDAcceptPresenter get() {
        // Providers are called in order: model, view, error handler, application, image loader,
        // app manager. Only the first two reach the constructor, so the others are null there.
        OrderDAcceptPresenter instance = new OrderDAcceptPresenter(modelProvider.get(), rootViewProvider.get());
        OrderDAcceptPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        OrderDAcceptPresenterInjector.injectApplication(instance, applicationProvider.get());
        OrderDAcceptPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        OrderDAcceptPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // A provider that throws stops the build before this return.
        return instance;
    }

    public static OrderDAcceptPresenterFactory create(a_2<OrderActionModel> modelProvider, a_2<OrderActionView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new OrderDAcceptPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
