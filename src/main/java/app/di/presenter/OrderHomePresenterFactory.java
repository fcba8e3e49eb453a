/*
 * Makes a new OrderHomePresenter each time get() is called. Its two constructor arguments come
 * from the UserBaseModel and UserBaseView providers. OrderHomePresenterInjector then sets the
 * presenter's error handler, application, image loader and app manager from the other four
 * providers. The factory holds only providers and never a presenter, so separate get() calls never
 * share one.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.OrderHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.UserBaseModel;
import shop.mvp.contract.UserBaseView;

public  final class OrderHomePresenterFactory implements Factory<OrderHomePresenter> {
    /**
     * Typed UserBaseModel and given to the constructor first; modelProvider, typed UserBaseView,
     * is given second.
     */
    public final Provider<UserBaseModel> viewProvider;
    public final Provider<UserBaseView> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public OrderHomePresenterFactory(Provider<UserBaseModel> viewProvider, Provider<UserBaseView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static counterpart of the constructor that takes the same six providers in the same order.
     */
    public static OrderHomePresenterFactory create(Provider<UserBaseModel> viewProvider, Provider<UserBaseView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OrderHomePresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public OrderHomePresenter get() {
        // Construction comes before every injector call, so the presenter's constructor cannot use
        // the four m-prefixed fields filled below.
        OrderHomePresenter orderHomePresenter = new OrderHomePresenter(viewProvider.get(),modelProvider.get());
        // Each provider is asked once for this presenter. The injector calls below do not depend
        // on one another's results.
        OrderHomePresenterInjector.injectRxErrorHandler(orderHomePresenter,rxErrorHandlerProvider.get());
        OrderHomePresenterInjector.injectApplication(orderHomePresenter,applicationProvider.get());
        OrderHomePresenterInjector.injectImageLoader(orderHomePresenter,imageLoaderProvider.get());
        OrderHomePresenterInjector.injectAppManager(orderHomePresenter,appManagerProvider.get());
        return orderHomePresenter;
    }
}
