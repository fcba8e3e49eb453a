/*
 * Builds PayResultPresenter objects on demand under Dagger's Factory contract. The OrderPayModel2
 * and OrderPayView2 providers feed the constructor. The error handler, Application, image loader
 * and app manager providers are read next, and their values are handed to
 * PayResultPresenterMembersInjector. Nothing is cached, so separate get() calls return separate
 * presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PayResultPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.OrderPayModel2;
import shop.mvp.contract.OrderPayView2;

public final class PayResultPresenterFactory implements Factory<PayResultPresenter> {
    /**
     * Model source, queried freshly inside each get() rather than at construction.
     */
    public final Provider<OrderPayModel2> modelProvider;

    public final Provider<OrderPayView2> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Stores references only. A null provider is not caught here and fails when get() calls it.
     */
    public PayResultPresenterFactory(
            Provider<OrderPayModel2> modelProvider,
            Provider<OrderPayView2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public PayResultPresenter get() {
        // Arguments are evaluated left to right, so the model is obtained before the view.
        PayResultPresenter instance =
                new PayResultPresenter(modelProvider.get(), viewProvider.get());
        // These calls follow construction, so the constructor must not depend on the values they
        // supply.
        PayResultPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        PayResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PayResultPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PayResultPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static form of the constructor with the same argument order.
     */
    public static PayResultPresenterFactory create(
            Provider<OrderPayModel2> modelProvider,
            Provider<OrderPayView2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PayResultPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
