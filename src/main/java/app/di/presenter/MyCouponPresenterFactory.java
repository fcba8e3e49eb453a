package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MyCouponPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CouponShopModel;
import shop.mvp.contract.CouponShopView;

/**
 * Holds six providers and resolves none of them until get() runs. A null provider is accepted here
 * and only fails, with a NullPointerException, when get() calls it.
 */
public final class MyCouponPresenterFactory implements b_2<MyCouponPresenter> {
  public final a_2<CouponShopModel> firstProvider;

  public final a_2<CouponShopView> secondProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public MyCouponPresenterFactory(a_2<CouponShopModel> firstProvider,
      a_2<CouponShopView> secondProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public MyCouponPresenter get() {
    // Every call builds a new presenter, and each provider is queried once per call. The four
    // injected fields are set only after the constructor returns, so the constructor body cannot
    // use them.
    MyCouponPresenter instance = new MyCouponPresenter(firstProvider.get(), secondProvider.get());
    MyCouponPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyCouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MyCouponPresenterFactory create(a_2<CouponShopModel> firstProvider,
      a_2<CouponShopView> secondProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    // Forwards in the constructor's parameter order.
    return new MyCouponPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
