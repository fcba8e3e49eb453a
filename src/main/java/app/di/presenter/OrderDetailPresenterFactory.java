/*
 * Produces OrderDetailPresenter objects for Dagger. The six providers are stored first. Each get()
 * builds a presenter from an OrderDetailModel2 and an OrderDetailView, then passes the error
 * handler, application, image loader and app manager to OrderDetailPresenterInjector, one call
 * each, before returning it.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.OrderDetailModel2;
import shop.mvp.contract.OrderDetailView;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    /**
     * Public final providers assigned once. None is checked for null, so a missing binding fails
     * on the first get().
     */
    public final Provider<OrderDetailModel2> model;
    public final Provider<OrderDetailView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public OrderDetailPresenterFactory(Provider<OrderDetailModel2> model,
                                       Provider<OrderDetailView> view,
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
     * Uses the constructor's parameter order and creates a new factory on every call.
     */
    public static OrderDetailPresenterFactory create(
            Provider<OrderDetailModel2> model,
            Provider<OrderDetailView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new OrderDetailPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public OrderDetailPresenter get() {

        // Construction comes first because the injector calls need an existing instance. Every
        // get() yields a distinct presenter.
        OrderDetailPresenter instance =
                new OrderDetailPresenter(model.get(), view.get());

        // Runs only after the constructor, so the presenter's constructor cannot depend on these
        // four values. A provider that throws ends get() and the partly prepared presenter is
        // lost.
        OrderDetailPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());

        OrderDetailPresenterInjector.injectApplication(instance, applicationProvider.get());

        OrderDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());

        OrderDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
