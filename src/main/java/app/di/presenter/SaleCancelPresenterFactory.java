/*
 * Creates SaleCancelPresenter objects for Dagger. get() resolves a SaleItemPageModelTwo and a
 * SaleItemPanelView for the constructor. It then hands the error handler, application, image
 * loader and app manager to SaleCancelPresenterInjector in that order. The constructor and
 * create() only record the six providers, so no dependency is looked up before get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleCancelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SaleItemPageModelTwo;
import shop.mvp.contract.SaleItemPanelView;

public final class SaleCancelPresenterFactory implements Factory<SaleCancelPresenter> {
    /**
     * Public final and set once. The providers are not null-checked, so a missing one fails with a
     * NullPointerException in get().
     */
    public final Provider<SaleItemPageModelTwo> model;
    public final Provider<SaleItemPanelView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SaleCancelPresenterFactory(Provider<SaleItemPageModelTwo> model,
                                      Provider<SaleItemPanelView> view,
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
     * Takes the same parameters in the same order as the constructor and allocates a fresh factory
     * each time.
     */
    public static SaleCancelPresenterFactory create(
            Provider<SaleItemPageModelTwo> model,
            Provider<SaleItemPanelView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SaleCancelPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public SaleCancelPresenter get() {

        // Every get() runs the constructor again, so two calls produce two separate presenters.
        // Whether they share a model or view depends on the providers' bindings.
        SaleCancelPresenter instance =
                new SaleCancelPresenter(model.get(), view.get());

        // These calls need the constructed instance, so they come after it. The presenter's
        // constructor therefore cannot use these four values, and a throwing provider aborts get()
        // with the instance unreturned.
        SaleCancelPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());

        SaleCancelPresenterInjector.injectApplication(instance, applicationProvider.get());

        SaleCancelPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());

        SaleCancelPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
