/*
 * Builds a new UserInfoPresenter on each get() call, from the UserInfoModel2 and UserView
 * providers. UserInfoPresenterInjector then sets the presenter's error handler, application, image
 * loader and app manager from the other providers. The six providers are final and shared by every
 * call, and no presenter is kept between calls.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.UserInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.UserInfoModel2;
import shop.mvp.contract.UserView;

public  final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    /**
     * Holds the UserInfoModel2 provider for the constructor's first argument. Its name matches the
     * static method create, which Java allows because fields and methods are looked up separately.
     */
    public final Provider<UserInfoModel2> create;
    /**
     * Typed UserView and used for the constructor's second argument.
     */
    public final Provider<UserView> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public UserInfoPresenterFactory(Provider<UserInfoModel2> create, Provider<UserView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.create = create;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static UserInfoPresenterFactory create(Provider<UserInfoModel2> create, Provider<UserView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new UserInfoPresenterFactory(create, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public UserInfoPresenter get() {
        // Here create refers to the field, not the static method, so create.get() asks the
        // UserInfoModel2 provider for a value.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(create.get(),modelProvider.get());
        // These injections run only after the constructor returns, so the constructor cannot see
        // the four values.
        UserInfoPresenterInjector.injectRxErrorHandler(userInfoPresenter,rxErrorHandlerProvider.get());
        UserInfoPresenterInjector.injectApplication(userInfoPresenter,applicationProvider.get());
        UserInfoPresenterInjector.injectImageLoader(userInfoPresenter,imageLoaderProvider.get());
        UserInfoPresenterInjector.injectAppManager(userInfoPresenter,appManagerProvider.get());
        return userInfoPresenter;
    }
}
