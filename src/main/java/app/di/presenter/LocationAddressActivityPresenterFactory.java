/*
 * Makes LocationAddressActivityPresenter instances for Dagger. Six providers are stored at
 * construction. Each get() call passes an AddressModel and a RefreshView to the presenter's
 * constructor, then fills in the error handler, application, image loader and app manager through
 * LocationAddressActivityPresenterInjector's static methods. Construction has to precede those
 * calls, which need the instance. create() is a static alias for the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.LocationAddressActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.AddressModel;
import shop.mvp.contract.RefreshView;

public final class LocationAddressActivityPresenterFactory implements Factory<LocationAddressActivityPresenter> {
  /**
   * Gives the first constructor argument, and secondProvider gives the second, matching the
   * presenter constructor's parameter order.
   */
  public final Provider<AddressModel> firstProvider;
  public final Provider<RefreshView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without null checks, so a null provider only fails, with a
   * NullPointerException, on the first get().
   */
  public LocationAddressActivityPresenterFactory(Provider<AddressModel> firstProvider, Provider<RefreshView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LocationAddressActivityPresenter get() {
    // A new presenter per call: two get() calls yield two separate objects, even if the providers
    // return the same collaborators.
    LocationAddressActivityPresenter instance = new LocationAddressActivityPresenter(firstProvider.get(), secondProvider.get());
    // Providers are called in the order written. If one throws, get() ends with that exception and
    // the partly injected presenter is discarded.
    LocationAddressActivityPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LocationAddressActivityPresenterInjector.injectApplication(instance, applicationProvider.get());
    LocationAddressActivityPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LocationAddressActivityPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LocationAddressActivityPresenterFactory create(Provider<AddressModel> firstProvider, Provider<RefreshView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LocationAddressActivityPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
