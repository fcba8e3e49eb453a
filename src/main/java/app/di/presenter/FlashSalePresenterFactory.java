/*
 * Creates FlashSalePresenter objects on demand via Dagger's Factory interface. The model and view
 * come from FlashTabModel and FlashTabView providers and go straight into the constructor. The
 * error handler, Application, image loader and app manager are fetched afterwards and handed to
 * FlashSalePresenterMembersInjector. Each get() builds a fresh presenter, because this class
 * stores only providers, never results.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FlashSalePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.FlashTabModel;
import shop.mvp.contract.FlashTabView;

public final class FlashSalePresenterFactory implements Factory<FlashSalePresenter> {
    /**
     * Queried for a FlashTabModel on every get(); the provider's own binding decides whether the
     * result is shared or new.
     */
    public final Provider<FlashTabModel> modelProvider;

    public final Provider<FlashTabView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the six providers as given and calls none of them. A null one causes
     * NullPointerException only once get() reaches it.
     */
    public FlashSalePresenterFactory(
            Provider<FlashTabModel> modelProvider,
            Provider<FlashTabView> viewProvider,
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
    public FlashSalePresenter get() {
        // The constructor receives the model first and the view second, and the providers are read
        // in that same order.
        FlashSalePresenter instance =
                new FlashSalePresenter(modelProvider.get(), viewProvider.get());
        // Member values are applied after the constructor finishes, so logic in the constructor
        // must not expect them yet.
        FlashSalePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        FlashSalePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FlashSalePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FlashSalePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static factory method mirroring the constructor's parameter list.
     */
    public static FlashSalePresenterFactory create(
            Provider<FlashTabModel> modelProvider,
            Provider<FlashTabView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FlashSalePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
