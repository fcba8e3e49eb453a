/*
 * Produces CustomerPresenter instances from six providers. get() constructs the presenter from a
 * CustomerServiceModel and a CustomerServiceView, then injects the error handler, application,
 * image loader and app manager through CustomerPresenterInjector's static methods. The constructor
 * step has to run first, since injection needs the instance. create() mirrors the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CustomerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CustomerServiceModel;
import shop.mvp.contract.CustomerServiceView;

public final class CustomerPresenterFactory implements Factory<CustomerPresenter> {
  /**
   * Supplies the first constructor argument, and secondProvider supplies the second, in the
   * presenter constructor's parameter order.
   */
  public final Provider<CustomerServiceModel> firstProvider;
  public final Provider<CustomerServiceView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers unchecked; a null one is only noticed when get() calls it and gets a
   * NullPointerException.
   */
  public CustomerPresenterFactory(Provider<CustomerServiceModel> firstProvider, Provider<CustomerServiceView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CustomerPresenter get() {
    // Each call returns a fresh presenter; whether the injected collaborators are shared between
    // presenters depends only on what the providers return.
    CustomerPresenter instance = new CustomerPresenter(firstProvider.get(), secondProvider.get());
    // If a provider throws at this point or later, the exception propagates and the half-built
    // presenter is not returned.
    CustomerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CustomerPresenterInjector.injectApplication(instance, applicationProvider.get());
    CustomerPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CustomerPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CustomerPresenterFactory create(Provider<CustomerServiceModel> firstProvider, Provider<CustomerServiceView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CustomerPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
