/*
 * Creates PayBillsPresenter instances for Dagger through the Factory interface. get() passes a
 * QmCardBillsModel and a QmCardBillsView into the constructor. It then fills the presenter's
 * mErrorHandler, mApplication, mImageLoader and mAppManager fields with
 * PayBillsPresenterMembersInjector. Since get() calls new every time and keeps nothing, each call
 * produces a separate presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PayBillsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.QmCardBillsModel;
import shop.mvp.contract.QmCardBillsView;

public final class PayBillsPresenterFactory implements Factory<PayBillsPresenter> {
    /**
     * Queried for the model on every get(); sharing of models between presenters follows this
     * provider's binding.
     */
    public final Provider<QmCardBillsModel> modelProvider;

    public final Provider<QmCardBillsView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Records the six providers without invoking them. A null argument surfaces later as
     * NullPointerException in get().
     */
    public PayBillsPresenterFactory(
            Provider<QmCardBillsModel> modelProvider,
            Provider<QmCardBillsView> viewProvider,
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
    public PayBillsPresenter get() {
        // The constructor takes the model first and the view second, and the providers are called
        // in that order.
        PayBillsPresenter instance =
                new PayBillsPresenter(modelProvider.get(), viewProvider.get());
        // Member fields are assigned after construction, so the constructor cannot rely on the
        // values written here.
        PayBillsPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        PayBillsPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        PayBillsPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        PayBillsPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static wrapper around the constructor with matching parameter order.
     */
    public static PayBillsPresenterFactory create(
            Provider<QmCardBillsModel> modelProvider,
            Provider<QmCardBillsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PayBillsPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
