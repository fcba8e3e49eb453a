/*
 * Supplies ScreenSearchPresenter objects through Dagger's Factory interface. get() builds the
 * presenter from a KeyShopModel and a KeyShopView. It then uses
 * ScreenSearchPresenterMembersInjector to write the error handler, Application, image loader and
 * app manager into its errorHandler, application, imageLoader and appManager fields. The factory
 * retains only providers, so each get() returns a newly constructed presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ScreenSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.KeyShopModel;
import shop.mvp.contract.KeyShopView;

public final class ScreenSearchPresenterFactory implements Factory<ScreenSearchPresenter> {
    /**
     * Read for the model argument on every get(); it is never called by the constructor.
     */
    public final Provider<KeyShopModel> modelProvider;

    public final Provider<KeyShopView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers without resolving them. A null entry leads to NullPointerException the
     * first time get() uses it.
     */
    public ScreenSearchPresenterFactory(
            Provider<KeyShopModel> modelProvider,
            Provider<KeyShopView> viewProvider,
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
    public ScreenSearchPresenter get() {
        // Model first, view second, matching both the constructor's parameter order and the order
        // in which the providers are called.
        ScreenSearchPresenter instance =
                new ScreenSearchPresenter(modelProvider.get(), viewProvider.get());
        // Field assignment happens after the constructor returns, so the constructor cannot rely
        // on these four values.
        ScreenSearchPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ScreenSearchPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        ScreenSearchPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        ScreenSearchPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with identical parameters.
     */
    public static ScreenSearchPresenterFactory create(
            Provider<KeyShopModel> modelProvider,
            Provider<KeyShopView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ScreenSearchPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
