/*
 * Creates SearchPagePresenter instances under Dagger's Factory interface. get() pulls a
 * SearchModel2 and a SearchView2 from their providers to construct the presenter. It then pulls
 * the error handler, Application, image loader and app manager and passes each to
 * SearchPagePresenterMembersInjector. No instance is cached, so two get() calls produce two
 * presenters that may share only what the providers share.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SearchPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SearchModel2;
import shop.mvp.contract.SearchView2;

public final class SearchPagePresenterFactory implements Factory<SearchPagePresenter> {
    /**
     * Source of the constructor's model argument, queried once inside each get().
     */
    public final Provider<SearchModel2> modelProvider;

    public final Provider<SearchView2> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Captures the providers unresolved. Nulls are accepted and fail with NullPointerException
     * only inside get().
     */
    public SearchPagePresenterFactory(
            Provider<SearchModel2> modelProvider,
            Provider<SearchView2> viewProvider,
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
    public SearchPagePresenter get() {
        // Left-to-right evaluation means the model provider is asked before the view provider.
        SearchPagePresenter instance =
                new SearchPagePresenter(modelProvider.get(), viewProvider.get());
        // Applied after construction completes, so the constructor must not expect these values to
        // be present.
        SearchPagePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        SearchPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SearchPagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SearchPagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor, with the same argument order.
     */
    public static SearchPagePresenterFactory create(
            Provider<SearchModel2> modelProvider,
            Provider<SearchView2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SearchPagePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
