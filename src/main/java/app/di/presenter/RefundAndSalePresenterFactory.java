/*
 * Builds RefundAndSalePresenter objects from an ExtraModel and an ExtraView5. Each get()
 * constructs the presenter from those two values. It then uses
 * RefundAndSalePresenterMembersInjector to assign an error handler, the application, an image
 * loader and an app manager. The six providers stay fixed after construction and are queried anew
 * on each call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundAndSalePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.ExtraModel;
import shop.mvp.contract.ExtraView5;

public final class RefundAndSalePresenterFactory implements Factory<RefundAndSalePresenter> {
    /**
     * Providers are kept rather than values, so each get() resolves fresh values from its
     * providers.
     */
    public final Provider<ExtraModel> modelProvider;
    public final Provider<ExtraView5> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public RefundAndSalePresenterFactory(Provider<ExtraModel> modelProvider, Provider<ExtraView5> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }



    @Override
    public RefundAndSalePresenter get() {
        // The constructor receives only the model and view; the four framework objects are not yet
        // set while it runs.
        RefundAndSalePresenter instance = new RefundAndSalePresenter(modelProvider.get(), rootViewProvider.get());
        // Assignment happens field by field through the injector, in the order error handler,
        // application, image loader, app manager.
        RefundAndSalePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        RefundAndSalePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RefundAndSalePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RefundAndSalePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor; a null provider is not detected until get() is called.
     */
    public static RefundAndSalePresenterFactory create(Provider<ExtraModel> modelProvider, Provider<ExtraView5> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new RefundAndSalePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
