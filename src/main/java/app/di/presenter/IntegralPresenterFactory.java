package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.IntegralPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.IntegralModel2;
import shop.mvp.contract.IntegralView;

/**
 * Builds a fresh presenter per get() call, pulling one value from each of the six providers every
 * time. Nothing is cached between calls.
 */
public final class IntegralPresenterFactory implements b_2<IntegralPresenter> {
  public final a_2<IntegralModel2> modelProvider;

  public final a_2<IntegralView> viewProvider;

  public final a_2<RxErrorHandler> errorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public IntegralPresenterFactory(a_2<IntegralModel2> modelProvider,
      a_2<IntegralView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IntegralPresenter get() {
    // The constructor receives model and view only. The four framework fields below are set once
    // it has returned, so code inside the constructor runs before they are injected.
    IntegralPresenter instance = new IntegralPresenter(modelProvider.get(), viewProvider.get());
    IntegralPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralPresenterInjector.injectApplication(instance, applicationProvider.get());
    IntegralPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor. No provider is queried here; values are taken only when
   * get() is called.
   */
  public static IntegralPresenterFactory create(a_2<IntegralModel2> modelProvider,
      a_2<IntegralView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new IntegralPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
