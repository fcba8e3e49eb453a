package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundApplyPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.RefundModel;
import shop.mvp.contract.RefundView;

/**
 * Each get() builds a new RefundApplyPresenter. The six providers are asked again on every call,
 * with no caching.
 */
public final class RefundApplyPresenterFactory implements b_2<RefundApplyPresenter> {
    public final a_2<RefundModel> modelProvider;
    public final a_2<RefundView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Only stores the providers. A null one fails later, when get() calls it.
     */
    public RefundApplyPresenterFactory(a_2<RefundModel> modelProvider, a_2<RefundView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RefundApplyPresenter get() {
        // Constructor injection comes first, then the four field setters. The presenter's
        // constructor must not read those fields, because they are still null.
        RefundApplyPresenter instance = new RefundApplyPresenter(modelProvider.get(), rootViewProvider.get());
        RefundApplyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        RefundApplyPresenterInjector.injectApplication(instance, applicationProvider.get());
        RefundApplyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RefundApplyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // If any provider throws, no instance is returned.
        return instance;
    }

    public static RefundApplyPresenterFactory create(a_2<RefundModel> modelProvider, a_2<RefundView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new RefundApplyPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
