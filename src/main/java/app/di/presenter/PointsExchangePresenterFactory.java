/*
 * Builds PointsExchangePresenter objects for Dagger. Each get() constructs the presenter from the
 * VipCouponsModel and VipCouponView providers, then fills four fields through
 * PointsExchangePresenterMembersInjector. The AppManager and ImageLoader values land in fields
 * named mAppManager and mImageLoader, while the Application and error handler land in application
 * and errorHandler. All four are set after the constructor returns.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PointsExchangePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.VipCouponsModel;
import shop.mvp.contract.VipCouponView;

public final class PointsExchangePresenterFactory implements Factory<PointsExchangePresenter> {
  /**
   * First constructor argument, paired with the VipCouponView provider below.
   */
  public final Provider<VipCouponsModel> firstArgProvider;

  public final Provider<VipCouponView> secondArgProvider;

  /**
   * Read only after construction; its value is stored in the presenter's errorHandler field.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers unchecked. A null provider surfaces as a NullPointerException in get().
   */
  public PointsExchangePresenterFactory(Provider<VipCouponsModel> firstArgProvider,
                                        Provider<VipCouponView> secondArgProvider,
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
   * Static equivalent of the constructor, with an identical parameter order.
   */
  public static PointsExchangePresenterFactory create(Provider<VipCouponsModel> firstArgProvider,
                                                      Provider<VipCouponView> secondArgProvider,
                                                      Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                      Provider<Application> applicationProvider,
                                                      Provider<ImageLoader> imageLoaderProvider,
                                                      Provider<AppManager> appManagerProvider) {
    return new PointsExchangePresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public PointsExchangePresenter get() {
    // Every call builds a new presenter, so repeated calls never share one.
    PointsExchangePresenter instance = new PointsExchangePresenter(firstArgProvider.get(), secondArgProvider.get());
    // Fields are filled in this order: errorHandler, application, mImageLoader, mAppManager.
    PointsExchangePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PointsExchangePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PointsExchangePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PointsExchangePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
