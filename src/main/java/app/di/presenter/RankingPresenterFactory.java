/*
 * Creates RankingPresenter objects for Dagger. get() builds the presenter from a RankingModel2 and
 * a RankingView, then fetches the error handler, application, image loader and app manager and
 * passes each to RankingPresenterInjector to set on the new instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.RankingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.RankingModel2;
import shop.mvp.contract.RankingView;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
  public final Provider<RankingModel2> modelProvider;

  public final Provider<RankingView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Only saves the providers. Calling them is left to get().
   */
  public RankingPresenterFactory(Provider<RankingModel2> modelProvider,
      Provider<RankingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public RankingPresenter get() {
    // The presenter has to exist before the setters can run, so its constructor runs before the
    // four fields are set by this factory.
    RankingPresenter instance = new RankingPresenter(modelProvider.get(), viewProvider.get());
    // Every get() calls each provider once and returns a new presenter.
    RankingPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RankingPresenterInjector.injectApplication(instance, applicationProvider.get());
    RankingPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RankingPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RankingPresenterFactory create(Provider<RankingModel2> modelProvider,
      Provider<RankingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RankingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
