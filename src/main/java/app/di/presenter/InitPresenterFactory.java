/*
 * Builds InitPresenter objects for Dagger. Each get() constructs the presenter from the
 * FileUploadModel and FileUploadView providers. It then passes the instance to
 * InitPresenterInjector four times, once each with the error handler, Application, ImageLoader and
 * AppManager. The presenter's constructor therefore runs with only the model and view, and the
 * other four values arrive afterwards.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.FileUploadModel;
import shop.mvp.contract.FileUploadView;

public final class InitPresenterFactory implements Factory<InitPresenter> {
  /**
   * First constructor argument, paired with the FileUploadView provider below.
   */
  public final Provider<FileUploadModel> firstArgProvider;

  public final Provider<FileUploadView> secondArgProvider;

  /**
   * This provider and the next three serve only the injection calls made after construction.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers unchecked, so a null provider is only detected as a NullPointerException
   * inside get().
   */
  public InitPresenterFactory(Provider<FileUploadModel> firstArgProvider,
                              Provider<FileUploadView> secondArgProvider,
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
   * Static equivalent of the constructor with identical argument order.
   */
  public static InitPresenterFactory create(Provider<FileUploadModel> firstArgProvider,
                                            Provider<FileUploadView> secondArgProvider,
                                            Provider<RxErrorHandler> rxErrorHandlerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<ImageLoader> imageLoaderProvider,
                                            Provider<AppManager> appManagerProvider) {
    return new InitPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public InitPresenter get() {
    // A new presenter is built on every call, so no instance is shared between calls.
    InitPresenter instance = new InitPresenter(firstArgProvider.get(), secondArgProvider.get());
    // The providers are queried and injected in this order: error handler, Application,
    // ImageLoader, AppManager.
    InitPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    InitPresenterInjector.injectApplication(instance, applicationProvider.get());
    InitPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InitPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
