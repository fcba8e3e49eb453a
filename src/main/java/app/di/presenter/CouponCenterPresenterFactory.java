package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CouponCenterPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CouponModel;
import shop.mvp.contract.CouponView;

/**
 * Every get() builds a new CouponCenterPresenter. Nothing is cached, so any sharing is up to the
 * caller.
 */
public final class CouponCenterPresenterFactory implements b_2<CouponCenterPresenter> {
  public final a_2<CouponModel> firstArgProvider;

  public final a_2<CouponView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * All six providers must be non-null. They are not checked here, and a null one fails inside
   * get().
   */
  public CouponCenterPresenterFactory(a_2<CouponModel> firstArgProvider,
                                      a_2<CouponView> secondArgProvider,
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
  public static CouponCenterPresenterFactory create(a_2<CouponModel> firstArgProvider,
                                                    a_2<CouponView> secondArgProvider,
                                                    a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                    a_2<Application> applicationProvider,
                                                    a_2<ImageLoader> imageLoaderProvider,
                                                    a_2<AppManager> appManagerProvider) {
    return new CouponCenterPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from each provider.
   */
  @Override
  public CouponCenterPresenter get() {
    // The constructor gets only the model and the view. The other four fields are filled
    // afterwards.
    CouponCenterPresenter instance = new CouponCenterPresenter(firstArgProvider.get(), secondArgProvider.get());
    // These setters come from CouponCenterPresenterInjector, whose error handler setter is named
    // injectErrorHandler.
    CouponCenterPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CouponCenterPresenterInjector.injectApplication(instance, applicationProvider.get());
    CouponCenterPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponCenterPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
