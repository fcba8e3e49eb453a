/*
 * Returns a newly built SaleRefundPresenter from each get() call. The presenter is constructed
 * from the SaleItemListModelThree and SaleItemViewThree providers. SaleRefundPresenterInjector
 * then writes its error handler, application, image loader and app manager from the remaining four
 * providers. The providers are final fields, so every presenter is built from the same six
 * sources.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleRefundPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SaleItemListModelThree;
import shop.mvp.contract.SaleItemViewThree;

public  final class SaleRefundPresenterFactory implements Factory<SaleRefundPresenter> {

    /**
     * Typed SaleItemListModelThree and passed as the first constructor argument; modelProvider,
     * typed SaleItemViewThree, is passed second.
     */
    public final Provider<SaleItemListModelThree> viewProvider;
    public final Provider<SaleItemViewThree> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public SaleRefundPresenterFactory(Provider<SaleItemListModelThree> viewProvider, Provider<SaleItemViewThree> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same result as the constructor; it only forwards the six providers in order.
     */
    public static SaleRefundPresenterFactory create(Provider<SaleItemListModelThree> viewProvider, Provider<SaleItemViewThree> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SaleRefundPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public SaleRefundPresenter get() {
        // The presenter exists before injection, so its constructor runs while errorHandler,
        // application, imageLoader and appManager still lack the values set below.
        SaleRefundPresenter saleRefundPresenter = new SaleRefundPresenter(viewProvider.get(),modelProvider.get());
        // If any provider's get() throws, this method stops there and returns no presenter.
        SaleRefundPresenterInjector.injectRxErrorHandler(saleRefundPresenter,rxErrorHandlerProvider.get());
        SaleRefundPresenterInjector.injectApplication(saleRefundPresenter,applicationProvider.get());
        SaleRefundPresenterInjector.injectImageLoader(saleRefundPresenter,imageLoaderProvider.get());
        SaleRefundPresenterInjector.injectAppManager(saleRefundPresenter,appManagerProvider.get());
        return saleRefundPresenter;
    }
}
