/*
 * Provides OrderDAcceptPresenter instances built on an OrderActionModel and an OrderActionView.
 * Each get() call asks every provider for a value exactly once. It passes the model and view to
 * the constructor, then hands the error handler, application, image loader and app manager to
 * OrderDAcceptPresenterInjector. The factory stores only the providers, so repeated get() calls
 * give independent presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDAcceptPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.OrderActionModel;
import shop.mvp.contract.OrderActionView;

public final class OrderDAcceptPresenterFactory implements Factory<OrderDAcceptPresenter> {
    /**
     * The model provider supplies the first constructor argument and the view provider the second;
     * swapping their order in the constructor call would not compile, because the types differ.
     */
    public final Provider<OrderActionModel> modelProvider;
    public final Provider<OrderActionView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public OrderDAcceptPresenterFactory(Provider<OrderActionModel> modelProvider, Provider<OrderActionView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public OrderDAcceptPresenter get() {
        // If either provider returns null, that null goes into the constructor unchanged.
        OrderDAcceptPresenter instance = new OrderDAcceptPresenter(modelProvider.get(), rootViewProvider.get());
        // The four post-construction calls always run in the same order, and the last one finishes
        // before the instance is returned.
        OrderDAcceptPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        OrderDAcceptPresenterInjector.injectApplication(instance, applicationProvider.get());
        OrderDAcceptPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        OrderDAcceptPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static creator that simply forwards to the constructor, keeping the provider order.
     */
    public static OrderDAcceptPresenterFactory create(Provider<OrderActionModel> modelProvider, Provider<OrderActionView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OrderDAcceptPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
