/*
 * Creates SaleAllPresenter instances from six providers. get() builds the presenter from a
 * SaleItemPageModel and a SaleItemView, then passes the error handler, application, image loader
 * and app manager to SaleAllPresenterInjector's static methods. That order is required because
 * injection needs the constructed instance. create() simply forwards to the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SaleAllPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SaleItemPageModel;
import shop.mvp.contract.SaleItemView;

public final class SaleAllPresenterFactory implements Factory<SaleAllPresenter> {
  /**
   * Supplies the first constructor argument, and secondProvider supplies the second, matching the
   * constructor's parameter order.
   */
  public final Provider<SaleItemPageModel> firstProvider;
  public final Provider<SaleItemView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * No null checks; a null provider only fails when get() calls it.
   */
  public SaleAllPresenterFactory(Provider<SaleItemPageModel> firstProvider, Provider<SaleItemView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SaleAllPresenter get() {
    // Every call builds a separate presenter; two get() calls give two objects.
    SaleAllPresenter instance = new SaleAllPresenter(firstProvider.get(), secondProvider.get());
    // An exception from any provider from here on ends get() and the partly set presenter is not
    // returned.
    SaleAllPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SaleAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    SaleAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SaleAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SaleAllPresenterFactory create(Provider<SaleItemPageModel> firstProvider, Provider<SaleItemView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SaleAllPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
