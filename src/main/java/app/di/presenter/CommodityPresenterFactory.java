package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommodityPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CategoryCommodityModel;
import shop.mvp.contract.CategoryCommodityView;

/**
 * Holds six providers and resolves none of them until get() runs. A null provider is accepted here
 * and only fails, with a NullPointerException, when get() calls it.
 */
public final class CommodityPresenterFactory implements b_2<CommodityPresenter> {
  public final a_2<CategoryCommodityModel> firstProvider;

  public final a_2<CategoryCommodityView> secondProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public CommodityPresenterFactory(a_2<CategoryCommodityModel> firstProvider,
      a_2<CategoryCommodityView> secondProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommodityPresenter get() {
    // Every call builds a new presenter, and each provider is queried once per call. The four
    // injected fields are set only after the constructor returns, so the constructor body cannot
    // use them.
    CommodityPresenter instance = new CommodityPresenter(firstProvider.get(), secondProvider.get());
    CommodityPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CommodityPresenterFactory create(a_2<CategoryCommodityModel> firstProvider,
      a_2<CategoryCommodityView> secondProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    // Forwards arguments in the constructor's parameter order.
    return new CommodityPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
