/*
 * Produces MenuForDetailsPresenter instances for Dagger's Factory contract. get() first builds the
 * presenter from a CookbookModel and a CookbookView taken from their providers. It then writes the
 * error handler, Application, image loader and app manager into it through
 * MenuForDetailsPresenterMembersInjector. Because get() always calls new and the factory holds no
 * cache, repeated calls give separate presenters that may still share whatever the providers
 * return.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuForDetailsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CookbookModel;
import shop.mvp.contract.CookbookView;

public final class MenuForDetailsPresenterFactory implements Factory<MenuForDetailsPresenter> {
    /**
     * Supplies the constructor's first argument and is read afresh in each get() call.
     */
    public final Provider<CookbookModel> modelProvider;

    public final Provider<CookbookView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Saves the providers unresolved. Nulls are accepted here and would fail with
     * NullPointerException inside get().
     */
    public MenuForDetailsPresenterFactory(
            Provider<CookbookModel> modelProvider,
            Provider<CookbookView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MenuForDetailsPresenter get() {
        // Left-to-right argument evaluation means the model provider runs before the view
        // provider.
        MenuForDetailsPresenter instance =
                new MenuForDetailsPresenter(modelProvider.get(), viewProvider.get());
        // Field values are set only after the constructor returns; the error handler lands in the
        // presenter's rxErrorHandler field.
        MenuForDetailsPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        MenuForDetailsPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        MenuForDetailsPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        MenuForDetailsPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with an identical parameter order.
     */
    public static MenuForDetailsPresenterFactory create(
            Provider<CookbookModel> modelProvider,
            Provider<CookbookView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MenuForDetailsPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
