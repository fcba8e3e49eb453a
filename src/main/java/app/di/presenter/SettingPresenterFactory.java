/*
 * Produces SettingPresenter instances from a VersionModel and a VersionView. Each get() constructs
 * the presenter from those two values. It then calls SettingPresenterMembersInjector to set the
 * errorHandler, application, imageLoader and appManager fields. The factory holds only its six
 * providers, so successive get() calls return distinct presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.VersionModel;
import shop.mvp.contract.VersionView;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    /**
     * Final provider fields; every get() reads each of them exactly once.
     */
    public final Provider<VersionModel> modelProvider;
    public final Provider<VersionView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SettingPresenterFactory(Provider<VersionModel> modelProvider, Provider<VersionView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SettingPresenter get() {
        // During construction the four injected fields are still at their defaults, because they
        // are assigned only after this line.
        SettingPresenter instance = new SettingPresenter(modelProvider.get(), rootViewProvider.get());
        // Direct field writes, done in a fixed order before the presenter is returned to the
        // caller.
        SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that passes the providers through unchanged.
     */
    public static SettingPresenterFactory create(Provider<VersionModel> modelProvider, Provider<VersionView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SettingPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
