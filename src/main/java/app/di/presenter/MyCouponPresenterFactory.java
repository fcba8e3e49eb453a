/*
 * Dagger Factory producing MyCouponPresenter. A CouponShopModel and a CouponShopView go into the
 * constructor, then MyCouponPresenterMembersInjector sets four framework fields. Providers are
 * captured once in the constructor but invoked on every get(), so each call delivers a new
 * presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.MyCouponPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CouponShopModel;
import shop.mvp.contract.CouponShopView;

public final class MyCouponPresenterFactory implements Factory<MyCouponPresenter> {
  /**
   * Source of the CouponShopModel passed first to the presenter's constructor; secondProvider
   * gives the CouponShopView passed second.
   */
  public final Provider<CouponShopModel> firstProvider;

  public final Provider<CouponShopView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MyCouponPresenterFactory(Provider<CouponShopModel> firstProvider,
      Provider<CouponShopView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Nothing is resolved here; the providers are called only inside get().
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyCouponPresenter get() {
    // The presenter is fully constructed before any of the four injections below run, so its
    // constructor cannot rely on those fields.
    MyCouponPresenter instance = new MyCouponPresenter(firstProvider.get(), secondProvider.get());
    MyCouponPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MyCouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same six providers in the same positional
   * order.
   */
  public static MyCouponPresenterFactory create(Provider<CouponShopModel> firstProvider,
      Provider<CouponShopView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyCouponPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
