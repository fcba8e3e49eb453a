/*
 * Supplies LoginPresenter objects to Dagger. get() resolves a LoginModel2 and a LogoutView for the
 * constructor. It then uses LoginPresenterMembersInjector to set rxErrorHandler, application,
 * imageLoader and appManager on the new instance. The six providers are captured once by the
 * constructor or create() and read again on every get().
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.LoginModel2;
import shop.mvp.contract.LogoutView;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * The providers are public final and never reassigned. None is null-checked, so a missing
     * provider fails only when get() calls it.
     */
    public final Provider<LoginModel2> model;
    public final Provider<LogoutView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public LoginPresenterFactory(Provider<LoginModel2> model,
                                 Provider<LogoutView> view,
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
     * Accepts the providers in constructor order and allocates a new factory each time.
     */
    public static LoginPresenterFactory create(
            Provider<LoginModel2> model,
            Provider<LogoutView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new LoginPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public LoginPresenter get() {

        // Every get() constructs a separate LoginPresenter. Sharing of the model and view between
        // presenters is decided by their providers, not here.
        LoginPresenter instance =
                new LoginPresenter(model.get(), view.get());

        // The handler lands in the field named rxErrorHandler, not errorHandler. The four setters
        // run only after construction, and a throwing provider aborts get() before the instance is
        // returned.
        LoginPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());

        LoginPresenterMembersInjector.setApplication(instance, applicationProvider.get());

        LoginPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());

        LoginPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
