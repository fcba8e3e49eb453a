package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PointsExchangePresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.VipCouponsModel;
import shop.mvp.contract.VipCouponView;

/**
 * Every get() builds a new PointsExchangePresenter. Nothing is cached between calls.
 */
public final class PointsExchangePresenterFactory implements b_2<PointsExchangePresenter> {
  public final a_2<VipCouponsModel> firstArgProvider;

  public final a_2<VipCouponView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The providers are stored without checks. A null provider fails only when get() calls it.
   */
  public PointsExchangePresenterFactory(a_2<VipCouponsModel> firstArgProvider,
                                        a_2<VipCouponView> secondArgProvider,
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
  public static PointsExchangePresenterFactory create(a_2<VipCouponsModel> firstArgProvider,
                                                      a_2<VipCouponView> secondArgProvider,
                                                      a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                      a_2<Application> applicationProvider,
                                                      a_2<ImageLoader> imageLoaderProvider,
                                                      a_2<AppManager> appManagerProvider) {
    return new PointsExchangePresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from each of the six providers.
   */
  @Override
  public PointsExchangePresenter get() {
    // VipCouponsModel and VipCouponView go to the constructor. The error handler, application,
    // image loader and app manager are assigned only after it returns, so the constructor must not
    // use them.
    PointsExchangePresenter instance = new PointsExchangePresenter(firstArgProvider.get(), secondArgProvider.get());
    // Each setter writes a separate field.
    PointsExchangePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PointsExchangePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PointsExchangePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PointsExchangePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
