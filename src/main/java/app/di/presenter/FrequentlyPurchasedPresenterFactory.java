/*
 * Creates FrequentlyPurchasedPresenter objects on request, as a Dagger Factory. A CommodityModel2
 * and a CommodityListView are passed into the constructor. Right afterwards,
 * FrequentlyPurchasedPresenterMembersInjector fills in the error handler, application, image
 * loader and app manager. Every get() repeats this whole sequence and returns a distinct
 * presenter, resolving each of the six providers once per call.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.FrequentlyPurchasedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CommodityListView;
import shop.mvp.contract.CommodityModel2;

public final class FrequentlyPurchasedPresenterFactory implements Factory<FrequentlyPurchasedPresenter> {
  /**
   * Provides the CommodityModel2 taken as the first constructor argument; secondProvider provides
   * the CommodityListView taken as the second.
   */
  public final Provider<CommodityModel2> firstProvider;

  public final Provider<CommodityListView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public FrequentlyPurchasedPresenterFactory(Provider<CommodityModel2> firstProvider,
      Provider<CommodityListView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; no provider is called until get().
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FrequentlyPurchasedPresenter get() {
    // Construction precedes injection, so code in the presenter's constructor runs before its
    // m-prefixed framework fields are set by the lines below.
    FrequentlyPurchasedPresenter instance = new FrequentlyPurchasedPresenter(firstProvider.get(), secondProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FrequentlyPurchasedPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the six providers in the identical order.
   */
  public static FrequentlyPurchasedPresenterFactory create(
      Provider<CommodityModel2> firstProvider, Provider<CommodityListView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new FrequentlyPurchasedPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
