package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RefundAndSalePresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.ExtraModel;
import shop.mvp.contract.ExtraView5;

/**
 * Each get() builds a new RefundAndSalePresenter. Nothing is cached, because all six providers are
 * asked again on every call.
 */
public final class RefundAndSalePresenterFactory implements b_2<RefundAndSalePresenter> {
    public final a_2<ExtraModel> modelProvider;
    public final a_2<ExtraView5> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are only stored here. A null provider causes a NullPointerException later, on
     * the first get().
     */
    public RefundAndSalePresenterFactory(a_2<ExtraModel> modelProvider, a_2<ExtraView5> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }



    @Override
    public RefundAndSalePresenter get() {
        // Construction happens before field injection, so the presenter's constructor must not
        // rely on the error handler, application, image loader or app manager.
        RefundAndSalePresenter instance = new RefundAndSalePresenter(modelProvider.get(), rootViewProvider.get());
        RefundAndSalePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        RefundAndSalePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RefundAndSalePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RefundAndSalePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // A provider that throws partway leaves the instance unreturned.
        return instance;
    }

    public static RefundAndSalePresenterFactory create(a_2<ExtraModel> modelProvider, a_2<ExtraView5> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new RefundAndSalePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
