/*
 * Builds CancelOrderPresenter objects for Dagger from six stored providers. Each get() call
 * constructs a new presenter from the model and view providers. It then hands the error handler,
 * application, image loader and app manager to CancelOrderPresenterInjector, one after another.
 * The constructor and create() only keep the providers, so nothing is resolved before get() runs.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CancelOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.OrderCancelModel;
import shop.mvp.contract.OrderDictionaryView;

public final class CancelOrderPresenterFactory implements Factory<CancelOrderPresenter> {
    /**
     * All six providers are public final and set once. None is checked for null, so a missing
     * provider only fails with a NullPointerException when get() reaches it.
     */
    public final Provider<OrderCancelModel> model;
    public final Provider<OrderDictionaryView> view;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CancelOrderPresenterFactory(Provider<OrderCancelModel> model,
                                       Provider<OrderDictionaryView> view,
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
     * Takes the providers in the same order as the constructor and allocates a new factory on
     * every call.
     */
    public static CancelOrderPresenterFactory create(
            Provider<OrderCancelModel> model,
            Provider<OrderDictionaryView> view,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CancelOrderPresenterFactory(
                model,
                view,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public CancelOrderPresenter get() {

        // The model and view go in through the constructor, so the presenter exists before any
        // injector call. Each get() builds a distinct presenter, even if the two providers return
        // shared objects.
        CancelOrderPresenter instance =
                new CancelOrderPresenter(model.get(), view.get());

        // These four calls run only after construction, so the presenter's constructor cannot rely
        // on these values. If any provider throws, get() ends and the partly filled instance is
        // dropped.
        CancelOrderPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());

        CancelOrderPresenterInjector.injectApplication(instance, applicationProvider.get());

        CancelOrderPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());

        CancelOrderPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
