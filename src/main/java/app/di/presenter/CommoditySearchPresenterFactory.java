/*
 * Builds CommoditySearchPresenter objects for Dagger. Each get() constructs the presenter from the
 * SearchPageModel2 and SearchView providers. It then fills the presenter's errorHandler,
 * application, imageLoader and appManager fields through CommoditySearchPresenterMembersInjector,
 * which assigns each field directly. The constructor runs before any of those four fields is set,
 * and the instance is returned only after all four are filled.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommoditySearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SearchPageModel2;
import shop.mvp.contract.SearchView;

public final class CommoditySearchPresenterFactory implements Factory<CommoditySearchPresenter> {
  /**
   * First constructor argument, paired with the SearchView provider below.
   */
  public final Provider<SearchPageModel2> firstArgProvider;

  public final Provider<SearchView> secondArgProvider;

  /**
   * Read only after construction, by the injection calls in get().
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers exactly as given. A null provider is not rejected here; it fails with
   * NullPointerException when get() reaches it.
   */
  public CommoditySearchPresenterFactory(Provider<SearchPageModel2> firstArgProvider,
                                         Provider<SearchView> secondArgProvider,
                                         Provider<RxErrorHandler> rxErrorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same result as calling the constructor directly, with an identical argument order.
   */
  public static CommoditySearchPresenterFactory create(Provider<SearchPageModel2> firstArgProvider,
                                                       Provider<SearchView> secondArgProvider,
                                                       Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<AppManager> appManagerProvider) {
    return new CommoditySearchPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public CommoditySearchPresenter get() {
    // A new presenter is created on every call, so repeated get() calls never return the same
    // object.
    CommoditySearchPresenter instance = new CommoditySearchPresenter(firstArgProvider.get(), secondArgProvider.get());
    // The RxErrorHandler goes into the errorHandler field first; application, imageLoader and
    // appManager follow in that order.
    CommoditySearchPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CommoditySearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommoditySearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommoditySearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
