/*
 * Supplies new CustomerDetailPresenter instances to the Dagger graph. get() resolves a
 * CustomerDetailModel2 and a CustomerDetailView for the constructor. It then hands four framework
 * objects to the static methods of CustomerDetailPresenterInjector, one call per object. The
 * factory keeps no presenter, so two get() calls produce two separate presenters, even when the
 * providers return shared objects.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CustomerDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.CustomerDetailModel2;
import shop.mvp.contract.CustomerDetailView;

public final class CustomerDetailPresenterFactory implements Factory<CustomerDetailPresenter> {
    /**
     * All six fields are final and set once by the constructor, so the providers a factory uses
     * never change after it is created.
     */
    public final Provider<CustomerDetailModel2> modelProvider;
    public final Provider<CustomerDetailView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CustomerDetailPresenterFactory(Provider<CustomerDetailModel2> modelProvider, Provider<CustomerDetailView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CustomerDetailPresenter get() {
       // The model provider is queried before the view provider because Java evaluates arguments
       // left to right; either one throws a NullPointerException if it is null.
       CustomerDetailPresenter instance = new CustomerDetailPresenter(modelProvider.get(), rootViewProvider.get());
        // Runs only after the presenter exists, which is why the constructor must not depend on
        // the error handler, application, image loader or app manager.
        CustomerDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CustomerDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
        CustomerDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CustomerDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());

        return instance;
    }

    /**
     * Convenience factory method that forwards all six providers unchanged to the constructor.
     */
    public static CustomerDetailPresenterFactory create(Provider<CustomerDetailModel2> modelProvider, Provider<CustomerDetailView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CustomerDetailPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
