package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommoditySearchPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SearchPageModel2;
import shop.mvp.contract.SearchView;

/**
 * Every get() builds a new CommoditySearchPresenter. Nothing is cached here, so whether one
 * instance is shared depends on whoever holds this factory.
 */
public final class CommoditySearchPresenterFactory implements b_2<CommoditySearchPresenter> {
  public final a_2<SearchPageModel2> firstArgProvider;

  public final a_2<SearchView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The six providers are stored without null checks. A null one only shows up later, as a
   * NullPointerException inside get().
   */
  public CommoditySearchPresenterFactory(a_2<SearchPageModel2> firstArgProvider,
                                         a_2<SearchView> secondArgProvider,
                                         a_2<RxErrorHandler> rxErrorHandlerProvider,
                                         a_2<Application> applicationProvider,
                                         a_2<ImageLoader> imageLoaderProvider,
                                         a_2<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CommoditySearchPresenterFactory create(a_2<SearchPageModel2> firstArgProvider,
                                                       a_2<SearchView> secondArgProvider,
                                                       a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                       a_2<Application> applicationProvider,
                                                       a_2<ImageLoader> imageLoaderProvider,
                                                       a_2<AppManager> appManagerProvider) {
    return new CommoditySearchPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from all six providers, in this order.
   */
  @Override
  public CommoditySearchPresenter get() {
    // Only the model and the view reach the constructor. The other four fields are assigned after
    // it returns, so the constructor must not read them.
    CommoditySearchPresenter instance = new CommoditySearchPresenter(firstArgProvider.get(), secondArgProvider.get());
    // Each setter targets a different field, so their order among themselves does not change the
    // result.
    CommoditySearchPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CommoditySearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommoditySearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommoditySearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
