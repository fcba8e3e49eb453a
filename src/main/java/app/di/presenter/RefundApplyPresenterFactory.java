/*
 * Creates RefundApplyPresenter objects backed by a RefundModel and a RefundView. Each get() first
 * builds the presenter from those two values. It then passes the instance, with an error handler,
 * the application, an image loader and an app manager, to the static methods of
 * RefundApplyPresenterInjector. Because nothing is cached, every get() gives the caller its own
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundApplyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.RefundModel;
import shop.mvp.contract.RefundView;

public final class RefundApplyPresenterFactory implements Factory<RefundApplyPresenter> {
    /**
     * These are set once, and each get() reads each of them exactly once.
     */
    public final Provider<RefundModel> modelProvider;
    public final Provider<RefundView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public RefundApplyPresenterFactory(Provider<RefundModel> modelProvider, Provider<RefundView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RefundApplyPresenter get() {
        // Java evaluates the arguments left to right, so the model is fetched before the view.
        RefundApplyPresenter instance = new RefundApplyPresenter(modelProvider.get(), rootViewProvider.get());
        // These calls depend on the instance created above, so they cannot move before the
        // constructor call.
        RefundApplyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        RefundApplyPresenterInjector.injectApplication(instance, applicationProvider.get());
        RefundApplyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RefundApplyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Forwards to the constructor and adds no validation or caching.
     */
    public static RefundApplyPresenterFactory create(Provider<RefundModel> modelProvider, Provider<RefundView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new RefundApplyPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
