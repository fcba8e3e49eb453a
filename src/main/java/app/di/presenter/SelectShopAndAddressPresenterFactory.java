/*
 * Produces SelectShopAndAddressPresenter objects for Dagger. An AddressModel2 and an AddressView2
 * are passed to the constructor. SelectShopAndAddressPresenterMembersInjector then supplies the
 * error handler, application, image loader and app manager. Each get() call constructs a fresh
 * presenter and calls every one of the six providers exactly once, so nothing is shared between
 * calls unless a provider itself returns a shared object.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopAndAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.AddressModel2;
import shop.mvp.contract.AddressView2;

public final class SelectShopAndAddressPresenterFactory implements Factory<SelectShopAndAddressPresenter> {
  /**
   * Supplies the AddressModel2 that becomes the first constructor argument; secondProvider
   * supplies the AddressView2 that becomes the second.
   */
  public final Provider<AddressModel2> firstProvider;

  public final Provider<AddressView2> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SelectShopAndAddressPresenterFactory(Provider<AddressModel2> firstProvider,
      Provider<AddressView2> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only captures the providers; resolution waits until get().
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectShopAndAddressPresenter get() {
    // The two constructor arguments are resolved before the framework providers. The injections
    // below therefore happen after the constructor body has finished.
    SelectShopAndAddressPresenter instance = new SelectShopAndAddressPresenter(firstProvider.get(), secondProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. The parameter order must stay in step with it because
   * the arguments are forwarded by position.
   */
  public static SelectShopAndAddressPresenterFactory create(
      Provider<AddressModel2> firstProvider, Provider<AddressView2> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SelectShopAndAddressPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
