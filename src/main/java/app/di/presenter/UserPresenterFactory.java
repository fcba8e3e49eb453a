/*
 * Builds a fresh UserPresenter on each get() call. It constructs the presenter from the
 * UserCenterModel and UserCenterView providers, then passes it to the set methods of
 * UserPresenterMembersInjector along with the error handler, application, image loader and app
 * manager from the other four providers. Because the factory stores only providers, separate calls
 * give separate presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.UserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.UserCenterModel;
import shop.mvp.contract.UserCenterView;

public  final class UserPresenterFactory implements Factory<UserPresenter> {
    /**
     * Typed UserCenterModel and passed as the constructor's first argument, before the value from
     * modelProvider.
     */
    public final Provider<UserCenterModel> viewProvider;
    public final Provider<UserCenterView> modelProvider;//view
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public UserPresenterFactory(Provider<UserCenterModel> viewProvider, Provider<UserCenterView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }
    /**
     * Static entry that forwards the six providers, in order, to the constructor.
     */
    public static UserPresenterFactory create(Provider<UserCenterModel> viewProvider, Provider<UserCenterView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new UserPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public UserPresenter get() {
        // The presenter is constructed before the setters below run, so its constructor cannot
        // rely on those four values.
        UserPresenter userPresenter = new UserPresenter(viewProvider.get(),modelProvider.get());
        // The setters are called in this order: error handler, application, image loader, app
        // manager. Each gets a value from its provider for this presenter only.
        UserPresenterMembersInjector.setErrorHandler(userPresenter,rxErrorHandlerProvider.get());
        UserPresenterMembersInjector.setApplication(userPresenter,applicationProvider.get());
        UserPresenterMembersInjector.setImageLoader(userPresenter,imageLoaderProvider.get());
        UserPresenterMembersInjector.setAppManager(userPresenter,appManagerProvider.get());
        return userPresenter;
    }
}
