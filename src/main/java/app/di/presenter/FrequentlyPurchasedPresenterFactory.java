package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FrequentlyPurchasedPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CommodityListView;
import shop.mvp.contract.CommodityModel2;

/**
 * Holds six providers and resolves none of them until get() runs. A null provider is accepted here
 * and only fails, with a NullPointerException, when get() calls it.
 */
public final class FrequentlyPurchasedPresenterFactory implements b_2<FrequentlyPurchasedPresenter> {
  public final a_2<CommodityModel2> firstProvider;

  public final a_2<CommodityListView> secondProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public FrequentlyPurchasedPresenterFactory(a_2<CommodityModel2> firstProvider,
      a_2<CommodityListView> secondProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FrequentlyPurchasedPresenter get() {
    // Every call builds a new presenter, and each provider is queried once per call. The four
    // injected fields are set only after the constructor returns, so the constructor body cannot
    // use them.
    FrequentlyPurchasedPresenter instance = new FrequentlyPurchasedPresenter(firstProvider.get(), secondProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FrequentlyPurchasedPresenterFactory create(
      a_2<CommodityModel2> firstProvider, a_2<CommodityListView> secondProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    // Forwards in the same parameter order the constructor declares, unchanged.
    return new FrequentlyPurchasedPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
