/*
 * Supplies MenuPresenter objects via Dagger's Factory interface. Its providers are set once. get()
 * combines a DiscoveryModelTwo and a DiscoveryViewTwo into a new presenter, then resolves the
 * remaining four providers and passes each value to MenuPresenterMembersInjector. No result is
 * retained, so the factory builds a new presenter on each get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MenuPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.DiscoveryModelTwo;
import shop.mvp.contract.DiscoveryViewTwo;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
    /**
     * Provides the model for the constructor; called once per get(), never at construction time.
     */
    public final Provider<DiscoveryModelTwo> modelProvider;

    public final Provider<DiscoveryViewTwo> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Holds the providers as given. A null provider is detected only when get() dereferences it.
     */
    public MenuPresenterFactory(
            Provider<DiscoveryModelTwo> modelProvider,
            Provider<DiscoveryViewTwo> viewProvider,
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
    public MenuPresenter get() {
        // The model provider is invoked before the view provider, following Java's left-to-right
        // argument evaluation.
        MenuPresenter instance =
                new MenuPresenter(modelProvider.get(), viewProvider.get());
        // Runs after the constructor, so the constructor body sees none of the four values set
        // from here on.
        MenuPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        MenuPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MenuPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MenuPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static alternative to the constructor, taking arguments in the same order.
     */
    public static MenuPresenterFactory create(
            Provider<DiscoveryModelTwo> modelProvider,
            Provider<DiscoveryViewTwo> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MenuPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
