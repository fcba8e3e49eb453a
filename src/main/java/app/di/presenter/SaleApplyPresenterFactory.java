/*
 * Builds SaleApplyPresenter objects for Dagger. get() constructs the presenter from a
 * SaleItemListModel and a SaleListView. It then sets errorHandler, application, imageLoader and
 * appManager through SaleApplyPresenterMembersInjector. The providers are stored once and read on
 * each get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleApplyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SaleItemListModel;
import shop.mvp.contract.SaleListView;

public final class SaleApplyPresenterFactory implements Factory<SaleApplyPresenter> {
    /**
     * The six providers are public final and assigned only here. A null provider is not rejected
     * and fails inside get().
     */
    public final Provider<SaleItemListModel> model;
    public final Provider<SaleListView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SaleApplyPresenterFactory(Provider<SaleItemListModel> model,
                                     Provider<SaleListView> view,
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
     * Same argument order as the constructor; each call returns a new factory.
     */
    public static SaleApplyPresenterFactory create(
            Provider<SaleItemListModel> model,
            Provider<SaleListView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SaleApplyPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public SaleApplyPresenter get() {

        // A new SaleApplyPresenter is created per get(), even if the model and view providers
        // return shared objects.
        SaleApplyPresenter instance =
                new SaleApplyPresenter(model.get(), view.get());
        // The four setters follow construction, so these fields are still unset inside the
        // presenter's constructor. If any provider throws, get() ends without returning the
        // instance.
        SaleApplyPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SaleApplyPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        SaleApplyPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        SaleApplyPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
