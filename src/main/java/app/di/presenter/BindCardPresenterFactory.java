package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.BindCardPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.QmCardModel;
import shop.mvp.contract.QmCardView;

/**
 * Each get() builds a new BindCardPresenter. The six providers are asked again on every call, and
 * nothing is cached.
 */
public final class BindCardPresenterFactory implements b_2<BindCardPresenter> {
    public final a_2<QmCardModel> modelProvider;
    public final a_2<QmCardView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are stored without being called, so a null one fails only on get().
     */
    public BindCardPresenterFactory(a_2<QmCardModel> modelProvider, a_2<QmCardView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public BindCardPresenter get() {
        // The model and view go to the constructor. The error handler, application, image loader
        // and app manager are null until the lines below run.
        BindCardPresenter instance = new BindCardPresenter(modelProvider.get(), rootViewProvider.get());
        BindCardPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        BindCardPresenterInjector.injectApplication(instance, applicationProvider.get());
        BindCardPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BindCardPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // Any exception from a provider above prevents this return.
        return instance;
    }

    public static BindCardPresenterFactory create(a_2<QmCardModel> modelProvider, a_2<QmCardView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        return new BindCardPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
