/*
 * Builds HomePresenter objects for Dagger. Each get() constructs the presenter from the
 * HomeMainModel and HomeView providers. It then sets its errorHandler, application, imageLoader
 * and appManager fields through HomePresenterMembersInjector, which assigns each field directly.
 * All four fields are set after the constructor returns and before the instance is handed back.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.HomeMainModel;
import shop.mvp.contract.HomeView;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * First constructor argument, used together with the HomeView provider.
   */
  public final Provider<HomeMainModel> firstArgProvider;

  public final Provider<HomeView> secondArgProvider;

  /**
   * Used only after construction, to fill the presenter's errorHandler field.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers with no null checks. A null provider surfaces as a NullPointerException
   * in get().
   */
  public HomePresenterFactory(Provider<HomeMainModel> firstArgProvider,
                              Provider<HomeView> secondArgProvider,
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
   * Static equivalent of the constructor, taking arguments in the same order.
   */
  public static HomePresenterFactory create(Provider<HomeMainModel> firstArgProvider,
                                            Provider<HomeView> secondArgProvider,
                                            Provider<RxErrorHandler> rxErrorHandlerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<ImageLoader> imageLoaderProvider,
                                            Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public HomePresenter get() {
    // A new presenter is created on every call, so repeated calls return different objects.
    HomePresenter instance = new HomePresenter(firstArgProvider.get(), secondArgProvider.get());
    // Fields are filled in this order: errorHandler, application, imageLoader, appManager.
    HomePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
