/*
 * Creates OrderAllPresenter objects wired to an OrderListModel and an OrderListView. get()
 * constructs the presenter from those two values. It then uses OrderAllPresenterMembersInjector to
 * set four of its fields: errorHandler, application, imageLoader and appManager. The constructor
 * only records the six providers, so a provider that fails is noticed on the first get(), not when
 * the factory is created.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.OrderListModel;
import shop.mvp.contract.OrderListView;

public final class OrderAllPresenterFactory implements Factory<OrderAllPresenter> {
    /**
     * These fields are public and final, so code that holds the factory can read a provider but
     * cannot replace it.
     */
    public final Provider<OrderListModel> modelProvider;
    public final Provider<OrderListView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public OrderAllPresenterFactory(Provider<OrderListModel> modelProvider, Provider<OrderListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public OrderAllPresenter get() {
        // The constructor sees only the model and the view; the four injected fields are still
        // unset while it runs.
        OrderAllPresenter instance = new OrderAllPresenter(modelProvider.get(), rootViewProvider.get());
        // Each value is written straight into the presenter field by
        // OrderAllPresenterMembersInjector, one setter per value.
        OrderAllPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        OrderAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        OrderAllPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        OrderAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same result as the constructor, and every get() on the returned factory creates a fresh
     * presenter.
     */
    public static OrderAllPresenterFactory create(Provider<OrderListModel> modelProvider, Provider<OrderListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OrderAllPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
