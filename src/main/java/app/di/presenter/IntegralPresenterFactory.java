/*
 * Makes IntegralPresenter objects for Dagger. get() takes an IntegralModel2 and an IntegralView
 * from their providers to construct the presenter, then uses IntegralPresenterInjector to set its
 * error handler, application, image loader and app manager from the remaining four providers.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.IntegralPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.IntegralModel2;
import shop.mvp.contract.IntegralView;

public final class IntegralPresenterFactory implements Factory<IntegralPresenter> {
  public final Provider<IntegralModel2> modelProvider;

  public final Provider<IntegralView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers as given. No provider is invoked until get() runs.
   */
  public IntegralPresenterFactory(Provider<IntegralModel2> modelProvider,
      Provider<IntegralView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public IntegralPresenter get() {
    // Model and view are constructor arguments. The four injected fields are written only after
    // construction, so they are not set by this factory during the constructor.
    IntegralPresenter instance = new IntegralPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is called once per get(), so every call hands back a separate presenter
    // object.
    IntegralPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralPresenterInjector.injectApplication(instance, applicationProvider.get());
    IntegralPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor with these six providers.
   */
  public static IntegralPresenterFactory create(Provider<IntegralModel2> modelProvider,
      Provider<IntegralView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
