/*
 * Produces ShopCartPresenter instances for Dagger from six providers. Each get() call constructs
 * the presenter from a ShopCartModel2 and a CouponView2, then sets its error handler, application,
 * image loader and app manager via ShopCartPresenterInjector's static methods. Construction must
 * come first. create() is a static shortcut for the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopCartPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CouponView2;
import shop.mvp.contract.ShopCartModel2;

public final class ShopCartPresenterFactory implements Factory<ShopCartPresenter> {
  /**
   * Gives the first constructor argument, and secondProvider gives the second, in the
   * constructor's parameter order.
   */
  public final Provider<ShopCartModel2> firstProvider;
  public final Provider<CouponView2> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores providers unchecked, so a null provider triggers a NullPointerException only in get().
   */
  public ShopCartPresenterFactory(Provider<ShopCartModel2> firstProvider, Provider<CouponView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopCartPresenter get() {
    // A fresh presenter is made per call; no instance is cached here.
    ShopCartPresenter instance = new ShopCartPresenter(firstProvider.get(), secondProvider.get());
    // If any provider throws from this point, get() propagates it and the half-built presenter is
    // discarded.
    ShopCartPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShopCartPresenterInjector.injectApplication(instance, applicationProvider.get());
    ShopCartPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShopCartPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ShopCartPresenterFactory create(Provider<ShopCartModel2> firstProvider, Provider<CouponView2> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ShopCartPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
