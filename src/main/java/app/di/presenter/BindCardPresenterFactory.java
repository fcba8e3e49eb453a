/*
 * Creates BindCardPresenter objects for the Dagger graph. Each get() builds a presenter from a
 * QmCardModel and a QmCardView. It then passes the new instance, together with an error handler,
 * the application, an image loader and an app manager, to the static methods of
 * BindCardPresenterInjector. The six providers are set once in the constructor and are only read
 * afterwards.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.BindCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.QmCardModel;
import shop.mvp.contract.QmCardView;

public final class BindCardPresenterFactory implements Factory<BindCardPresenter> {
    /**
     * Held as providers so each value is resolved lazily, on every get() call rather than when the
     * factory is built.
     */
    public final Provider<QmCardModel> modelProvider;
    public final Provider<QmCardView> rootViewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public BindCardPresenterFactory(Provider<QmCardModel> modelProvider, Provider<QmCardView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public BindCardPresenter get() {
        // The presenter's constructor receives only the model and the view; the remaining four
        // values arrive after it returns.
        BindCardPresenter instance = new BindCardPresenter(modelProvider.get(), rootViewProvider.get());
        // These four calls run after construction, so the presenter cannot use these values inside
        // its own constructor.
        BindCardPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        BindCardPresenterInjector.injectApplication(instance, applicationProvider.get());
        BindCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BindCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same as calling the constructor; a provider that is null here surfaces only later, as a
     * NullPointerException in get().
     */
    public static BindCardPresenterFactory create(Provider<QmCardModel> modelProvider, Provider<QmCardView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BindCardPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
