/*
 * Builds a new CardListPagerPresenter on every get() call. The first two providers give the two
 * constructor arguments. The presenter is then passed to CardListPagerPresenterInjector, whose
 * static setters fill its error handler, application, image loader and app manager fields. The six
 * providers are fixed once the factory is built, so each get() draws values from the same sources.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CardListPagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.QmCardModel2;
import shop.mvp.contract.QmCardView2;

public  final class CardListPagerPresenterFactory implements Factory<CardListPagerPresenter> {
    /**
     * Typed QmCardModel2 and passed as the constructor's first argument; modelProvider, typed
     * QmCardView2, is passed second.
     */
    public final Provider<QmCardModel2> viewProvider;
    public final Provider<QmCardView2> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CardListPagerPresenterFactory(Provider<QmCardModel2> viewProvider, Provider<QmCardView2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }
    /**
     * Static entry point that does the same as the constructor; it keeps no cache, so two calls
     * return two separate factories.
     */
    public static CardListPagerPresenterFactory create(Provider<QmCardModel2> viewProvider, Provider<QmCardView2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CardListPagerPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public CardListPagerPresenter get() {
        // The presenter is constructed before any injector call runs, so code inside its
        // constructor cannot see the four values set below.
        CardListPagerPresenter cardListPagerPresenter = new CardListPagerPresenter(viewProvider.get(),modelProvider.get());
        // Each provider's get() is called once per presenter; whether repeated calls return the
        // same object depends on how that provider was bound.
        CardListPagerPresenterInjector.injectRxErrorHandler(cardListPagerPresenter,rxErrorHandlerProvider.get());
        CardListPagerPresenterInjector.injectApplication(cardListPagerPresenter,applicationProvider.get());
        CardListPagerPresenterInjector.injectImageLoader(cardListPagerPresenter,imageLoaderProvider.get());
        CardListPagerPresenterInjector.injectAppManager(cardListPagerPresenter,appManagerProvider.get());
        return cardListPagerPresenter;
    }
}
