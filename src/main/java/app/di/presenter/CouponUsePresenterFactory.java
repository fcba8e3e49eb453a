/*
 * Creates CouponUsePresenter objects for Dagger from six stored providers. get() builds the
 * presenter from a CategoryModel2 and a CategoryView, then passes the error handler, application,
 * image loader and app manager through CouponUsePresenterInjector so they land in the presenter's
 * fields before it is returned.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CouponUsePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CategoryModel2;
import shop.mvp.contract.CategoryView;

public final class CouponUsePresenterFactory implements Factory<CouponUsePresenter> {
  public final Provider<CategoryModel2> modelProvider;

  public final Provider<CategoryView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without calling any of them, so building the factory creates no
   * dependencies.
   */
  public CouponUsePresenterFactory(Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CouponUsePresenter get() {
    // The model and view go in through the constructor. The other four can only be set afterwards,
    // so the constructor cannot rely on them being injected yet.
    CouponUsePresenter instance = new CouponUsePresenter(modelProvider.get(), viewProvider.get());
    // Every get() calls each provider once and makes a new presenter. Repeated calls never return
    // the same object.
    CouponUsePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CouponUsePresenterInjector.injectApplication(instance, applicationProvider.get());
    CouponUsePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponUsePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor with the same argument order.
   */
  public static CouponUsePresenterFactory create(Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CouponUsePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
