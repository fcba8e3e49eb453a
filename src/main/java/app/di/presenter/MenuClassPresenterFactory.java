/*
 * Produces a new MenuClassPresenter on each get() call. It constructs the presenter from the
 * DiscoveryCategoryModel and DiscoveryCategoryView providers. MenuClassPresenterInjector then
 * fills the presenter's rxErrorHandler, application, imageLoader and appManager fields from the
 * other four providers. The providers are final, so every presenter this factory makes draws from
 * the same sources.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuClassPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.DiscoveryCategoryModel;
import shop.mvp.contract.DiscoveryCategoryView;

public  final class MenuClassPresenterFactory implements Factory<MenuClassPresenter> {
    /**
     * Typed DiscoveryCategoryModel and passed first to the constructor; modelProvider, typed
     * DiscoveryCategoryView, is passed second.
     */
    public final Provider<DiscoveryCategoryModel> viewProvider;
    public final Provider<DiscoveryCategoryView> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public MenuClassPresenterFactory(Provider<DiscoveryCategoryModel> viewProvider, Provider<DiscoveryCategoryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Does the same as the constructor; each call makes a new factory, and no instance is shared.
     */
    public static MenuClassPresenterFactory create(Provider<DiscoveryCategoryModel> viewProvider, Provider<DiscoveryCategoryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MenuClassPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public MenuClassPresenter get() {
        // Constructed before injection, so the four fields set below are not yet set while the
        // constructor runs.
        MenuClassPresenter menuClassPresenter = new MenuClassPresenter(viewProvider.get(),modelProvider.get());
        // The injections run in this order: error handler, application, image loader, app manager.
        // Each takes a value from its provider's get() just for this presenter.
        MenuClassPresenterInjector.injectRxErrorHandler(menuClassPresenter,rxErrorHandlerProvider.get());
        MenuClassPresenterInjector.injectApplication(menuClassPresenter,applicationProvider.get());
        MenuClassPresenterInjector.injectImageLoader(menuClassPresenter,imageLoaderProvider.get());
        MenuClassPresenterInjector.injectAppManager(menuClassPresenter,appManagerProvider.get());
        return menuClassPresenter;
    }
}
