/*
 * Builds FlashListPresenter instances for Dagger through the Factory interface. The constructor or
 * create() captures six providers once. get() asks the FlashSaleModel2 and FlashSaleView providers
 * for the constructor arguments, then fills the presenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields through FlashListPresenterMembersInjector. The factory keeps
 * no instance, so each get() call returns a new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FlashListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.FlashSaleModel2;
import shop.mvp.contract.FlashSaleView;

public final class FlashListPresenterFactory implements Factory<FlashListPresenter> {
    /**
     * Source of the model argument. It is queried once per get() call, so whether presenters share
     * a model depends on how this provider is bound.
     */
    public final Provider<FlashSaleModel2> modelProvider;

    public final Provider<FlashSaleView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling them. A null provider passes here unnoticed and
     * surfaces as a NullPointerException on the first get().
     */
    public FlashListPresenterFactory(
            Provider<FlashSaleModel2> modelProvider,
            Provider<FlashSaleView> viewProvider,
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
    public FlashListPresenter get() {
        // The model is the first constructor argument and the view the second, and the providers
        // are called in that order.
        FlashListPresenter instance =
                new FlashListPresenter(modelProvider.get(), viewProvider.get());
        // Applied only after construction, so the presenter's constructor cannot depend on the
        // four values set here.
        FlashListPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        FlashListPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        FlashListPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        FlashListPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut for the constructor, with the same parameter order.
     */
    public static FlashListPresenterFactory create(
            Provider<FlashSaleModel2> modelProvider,
            Provider<FlashSaleView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FlashListPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
