/*
 * Produces DiscoveryCollectorPresenter objects for Dagger from six stored providers. get() builds
 * the presenter with a DiscoveryModel2 and a DiscoveryView taken from the first two. It then calls
 * DiscoveryCollectorPresenterMembersInjector to fill mErrorHandler, mApplication, mImageLoader and
 * mAppManager. The constructor and create() only store the providers, so every lookup happens
 * inside get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryCollectorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.DiscoveryModel2;
import shop.mvp.contract.DiscoveryView;

public final class DiscoveryCollectorPresenterFactory implements Factory<DiscoveryCollectorPresenter> {
    /**
     * The providers are public final and assigned once. A null provider is accepted here and
     * surfaces as a NullPointerException on the first get().
     */
    public final Provider<DiscoveryModel2> model;
    public final Provider<DiscoveryView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public DiscoveryCollectorPresenterFactory(Provider<DiscoveryModel2> model,
                                              Provider<DiscoveryView> view,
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
     * Uses the same parameter order as the constructor and returns a new factory each time rather
     * than reusing one.
     */
    public static DiscoveryCollectorPresenterFactory create(
            Provider<DiscoveryModel2> model,
            Provider<DiscoveryView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DiscoveryCollectorPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public DiscoveryCollectorPresenter get() {

        // The constructor is called anew on each get(). Two calls therefore yield two separate
        // presenters, whether or not the model and view providers share objects.
        DiscoveryCollectorPresenter instance =
                new DiscoveryCollectorPresenter(model.get(), view.get());

        // Field injection follows construction, so these four fields are still null while the
        // presenter's constructor runs. A provider that throws here aborts get() before the
        // instance is returned.
        DiscoveryCollectorPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());

        DiscoveryCollectorPresenterMembersInjector.setApplication(instance, applicationProvider.get());

        DiscoveryCollectorPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());

        DiscoveryCollectorPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
