/*
 * Creates a new EvaluationOrderPresenter each time get() is called. Its constructor receives the
 * values of the DictionaryModel and DictionaryView providers. EvaluationOrderPresenterInjector
 * then sets the presenter's error handler, application, image loader and app manager from the
 * remaining providers. The same six providers serve every call, because they are final fields set
 * once in the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.EvaluationOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.DictionaryModel;
import shop.mvp.contract.DictionaryView;

public  final class EvaluationOrderPresenterFactory implements Factory<EvaluationOrderPresenter> {
    /**
     * Typed DictionaryModel and used for the constructor's first argument; modelProvider, typed
     * DictionaryView, is used for the second.
     */
    public final Provider<DictionaryModel> viewProvider;
    public final Provider<DictionaryView> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public EvaluationOrderPresenterFactory(Provider<DictionaryModel> viewProvider, Provider<DictionaryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static way to build the factory; it only forwards the six providers to the constructor, in
     * the same order.
     */
    public static EvaluationOrderPresenterFactory create(Provider<DictionaryModel> viewProvider, Provider<DictionaryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new EvaluationOrderPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }
    @Override
    public EvaluationOrderPresenter get() {
        // Built before injection, so the presenter's constructor runs before mErrorHandler,
        // mApplication, mImageLoader and mAppManager are assigned below.
        EvaluationOrderPresenter evaluationOrderPresenter = new EvaluationOrderPresenter(viewProvider.get(),modelProvider.get());
        // Each provider.get() runs once per presenter. If a provider throws, get() fails, and the
        // half-built presenter is never returned.
        EvaluationOrderPresenterInjector.injectRxErrorHandler(evaluationOrderPresenter,rxErrorHandlerProvider.get());
        EvaluationOrderPresenterInjector.injectApplication(evaluationOrderPresenter,applicationProvider.get());
        EvaluationOrderPresenterInjector.injectImageLoader(evaluationOrderPresenter,imageLoaderProvider.get());
        EvaluationOrderPresenterInjector.injectAppManager(evaluationOrderPresenter,appManagerProvider.get());
        return evaluationOrderPresenter;
    }
}
