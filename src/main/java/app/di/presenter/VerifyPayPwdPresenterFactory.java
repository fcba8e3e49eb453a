/*
 * Builds VerifyPayPwdPresenter objects for Dagger through the Factory interface. get() constructs
 * the presenter from a VerifyPayPwdModel2 and a VerifyPayPwdView.
 * VerifyPayPwdPresenterMembersInjector then fills its errorHandler, application, imageLoader and
 * appManager fields from the remaining four providers. This class keeps no instance between calls,
 * so each get() returns a newly built presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VerifyPayPwdPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.VerifyPayPwdModel2;
import shop.mvp.contract.VerifyPayPwdView;

public final class VerifyPayPwdPresenterFactory implements Factory<VerifyPayPwdPresenter> {
    /**
     * Queried for the model on every get(); whether presenters share a model depends on how this
     * provider is bound.
     */
    public final Provider<VerifyPayPwdModel2> modelProvider;

    public final Provider<VerifyPayPwdView> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Stores the six providers and calls none of them. A null provider goes unnoticed here and
     * throws NullPointerException in get().
     */
    public VerifyPayPwdPresenterFactory(
            Provider<VerifyPayPwdModel2> modelProvider,
            Provider<VerifyPayPwdView> viewProvider,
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
    public VerifyPayPwdPresenter get() {
        // The model comes first and the view second, and Java calls the providers in that
        // left-to-right order.
        VerifyPayPwdPresenter instance =
                new VerifyPayPwdPresenter(modelProvider.get(), viewProvider.get());
        // These setters run after the constructor has returned, so constructor code cannot rely on
        // any of the four values injected here.
        VerifyPayPwdPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
        VerifyPayPwdPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        VerifyPayPwdPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        VerifyPayPwdPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static alternative to the constructor, taking the same providers in the same order.
     */
    public static VerifyPayPwdPresenterFactory create(
            Provider<VerifyPayPwdModel2> modelProvider,
            Provider<VerifyPayPwdView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new VerifyPayPwdPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
