package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.InitPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.FileUploadModel;
import shop.mvp.contract.FileUploadView;

/**
 * Every get() builds a new InitPresenter. This factory keeps no instance between calls.
 */
public final class InitPresenterFactory implements b_2<InitPresenter> {
  public final a_2<FileUploadModel> firstArgProvider;

  public final a_2<FileUploadView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * The providers are stored as given. A null provider fails only when get() runs.
   */
  public InitPresenterFactory(a_2<FileUploadModel> firstArgProvider,
                              a_2<FileUploadView> secondArgProvider,
                              a_2<RxErrorHandler> rxErrorHandlerProvider,
                              a_2<Application> applicationProvider,
                              a_2<ImageLoader> imageLoaderProvider,
                              a_2<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InitPresenterFactory create(a_2<FileUploadModel> firstArgProvider,
                                            a_2<FileUploadView> secondArgProvider,
                                            a_2<RxErrorHandler> rxErrorHandlerProvider,
                                            a_2<Application> applicationProvider,
                                            a_2<ImageLoader> imageLoaderProvider,
                                            a_2<AppManager> appManagerProvider) {
    return new InitPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from every provider.
   */
  @Override
  public InitPresenter get() {
    // FileUploadModel and FileUploadView go to the constructor. The other four fields stay
    // unassigned while it runs.
    InitPresenter instance = new InitPresenter(firstArgProvider.get(), secondArgProvider.get());
    // These setters come from InitPresenterInjector, whose error handler setter is named
    // injectErrorHandler.
    InitPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    InitPresenterInjector.injectApplication(instance, applicationProvider.get());
    InitPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InitPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
