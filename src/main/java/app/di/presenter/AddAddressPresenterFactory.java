/*
 * Builds AddAddressPresenter objects for Dagger. It keeps six providers. Each get() calls the
 * first two to construct the presenter, then passes the finished instance to
 * AddAddressPresenterInjector four times, once with a value from each of the remaining providers.
 * Construction has to come first because every injection call takes the instance as its target.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.AddressModel;
import shop.mvp.contract.AddressShopView;

public final class AddAddressPresenterFactory implements Factory<AddAddressPresenter> {
  /**
   * Supplies the first constructor argument. With the AddressShopView provider below, these are
   * the only values the presenter has while its constructor runs.
   */
  public final Provider<AddressModel> firstArgProvider;

  public final Provider<AddressShopView> secondArgProvider;

  /**
   * This provider and the next three are used only by the injection calls in get(), after
   * construction.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers with no null checks, so a null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public AddAddressPresenterFactory(Provider<AddressModel> firstArgProvider,
                                    Provider<AddressShopView> secondArgProvider,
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
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static AddAddressPresenterFactory create(Provider<AddressModel> firstArgProvider,
                                                  Provider<AddressShopView> secondArgProvider,
                                                  Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider,
                                                  Provider<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public AddAddressPresenter get() {
    // Builds a new presenter on every call, so two calls to get() give two separate presenters.
    AddAddressPresenter instance = new AddAddressPresenter(firstArgProvider.get(), secondArgProvider.get());
    // The providers are queried in this order: error handler, Application, ImageLoader,
    // AppManager, each just before its value is handed over.
    AddAddressPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    AddAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
