/*
 * Builds CouponCenterPresenter objects for Dagger. Each get() constructs the presenter from the
 * CouponModel and CouponView providers. It then passes the new instance to
 * CouponCenterPresenterInjector four times, once each with the error handler, Application,
 * ImageLoader and AppManager. Those four values come from providers held as public final fields
 * and reach the presenter only after its constructor has returned.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CouponCenterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CouponModel;
import shop.mvp.contract.CouponView;

public final class CouponCenterPresenterFactory implements Factory<CouponCenterPresenter> {
  /**
   * Supplies the first constructor argument. The CouponView provider below supplies the second.
   */
  public final Provider<CouponModel> firstArgProvider;

  public final Provider<CouponView> secondArgProvider;

  /**
   * This provider and the three after it feed only the injection calls, never the constructor.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers without validation, so a null one fails with NullPointerException only
   * once get() calls it.
   */
  public CouponCenterPresenterFactory(Provider<CouponModel> firstArgProvider,
                                      Provider<CouponView> secondArgProvider,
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
   * Static equivalent of the constructor with the same parameter order.
   */
  public static CouponCenterPresenterFactory create(Provider<CouponModel> firstArgProvider,
                                                    Provider<CouponView> secondArgProvider,
                                                    Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<ImageLoader> imageLoaderProvider,
                                                    Provider<AppManager> appManagerProvider) {
    return new CouponCenterPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public CouponCenterPresenter get() {
    // Each call constructs a new presenter rather than reusing an earlier one.
    CouponCenterPresenter instance = new CouponCenterPresenter(firstArgProvider.get(), secondArgProvider.get());
    // Injection order is error handler, Application, ImageLoader, AppManager, and each provider is
    // queried just before its value is passed on.
    CouponCenterPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CouponCenterPresenterInjector.injectApplication(instance, applicationProvider.get());
    CouponCenterPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponCenterPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
