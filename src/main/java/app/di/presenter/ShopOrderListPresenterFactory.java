/*
 * Supplies ShopOrderListPresenter objects to Dagger. get() constructs the presenter from a
 * MarkerBaseModel and a ShopBaseView. It then fills errorHandler, application, imageLoader and
 * appManager through ShopOrderListPresenterMembersInjector before returning it. The six providers
 * are kept by the constructor or create() and resolved on each get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopOrderListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.MarkerBaseModel;
import shop.mvp.contract.ShopBaseView;

public final class ShopOrderListPresenterFactory implements Factory<ShopOrderListPresenter> {
    /**
     * The providers are public final and assigned once. A null provider passes through here and
     * only fails when get() calls it.
     */
    public final Provider<MarkerBaseModel> model;
    public final Provider<ShopBaseView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public ShopOrderListPresenterFactory(Provider<MarkerBaseModel> model,
                                         Provider<ShopBaseView> view,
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
     * Matches the constructor's argument order and returns a new factory on every call.
     */
    public static ShopOrderListPresenterFactory create(
            Provider<MarkerBaseModel> model,
            Provider<ShopBaseView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ShopOrderListPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public ShopOrderListPresenter get() {

        // Each get() builds a separate ShopOrderListPresenter. Sharing of the model and view
        // between presenters depends on how their providers are bound.
        ShopOrderListPresenter instance =
                new ShopOrderListPresenter(model.get(), view.get());

        // Injection follows construction, so these four fields are unset while the constructor
        // runs. Any provider that throws ends get() and the instance is not returned.
        ShopOrderListPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());

        ShopOrderListPresenterMembersInjector.setApplication(instance, applicationProvider.get());

        ShopOrderListPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());

        ShopOrderListPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());

        return instance;
    }
}
