/*
 * Builds a fully wired AddressToManagePresenter whenever the Dagger graph asks for one. The six
 * providers are captured once, at construction. Each get() call then pulls a model and a view for
 * the presenter's constructor. It next pulls four shared framework objects and assigns them
 * through AddressToManagePresenterMembersInjector. Construction has to come first, so those four
 * fields still hold their defaults while the presenter's constructor runs.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddressToManagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.AddressDetailModel;
import shop.mvp.contract.AddressView;

public final class AddressToManagePresenterFactory implements Factory<AddressToManagePresenter> {
    /**
     * Providers are stored rather than resolved, so nothing is fetched until get() runs, and each
     * get() asks every provider exactly once.
     */
    public final Provider<AddressDetailModel> modelProvider;
    public final Provider<AddressView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public AddressToManagePresenterFactory(Provider<AddressDetailModel> modelProvider, Provider<AddressView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddressToManagePresenter get() {
        // Only the model and the view go through the constructor, passed as the providers return
        // them with no null check.
        AddressToManagePresenter instance = new AddressToManagePresenter(modelProvider.get(), rootViewProvider.get());
        // Field injection follows construction in a fixed order: error handler, application, image
        // loader, app manager. A null provider fails here with a NullPointerException, not when
        // the factory is created.
        AddressToManagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        AddressToManagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        AddressToManagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        AddressToManagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor with no caching, so every get() on the returned factory
     * yields a new presenter.
     */
    public static AddressToManagePresenterFactory create(Provider<AddressDetailModel> modelProvider, Provider<AddressView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddressToManagePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
