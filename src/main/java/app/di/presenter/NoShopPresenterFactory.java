/*
 * Provides NoShopPresenter objects for Dagger. Each get() constructs the presenter from a
 * DefaultModel and an EmptyView, then routes the error handler, application, image loader and app
 * manager through NoShopPresenterInjector into its fields before returning it.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.NoShopPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.DefaultModel;
import shop.mvp.contract.EmptyView;

public final class NoShopPresenterFactory implements Factory<NoShopPresenter> {
  public final Provider<DefaultModel> modelProvider;

  public final Provider<EmptyView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * The six providers are stored untouched, so no dependency exists until the first get().
   */
  public NoShopPresenterFactory(Provider<DefaultModel> modelProvider,
      Provider<EmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public NoShopPresenter get() {
    // Construction comes first because the setters below need the instance. Until they run, the
    // four fields hold nothing from this factory.
    NoShopPresenter instance = new NoShopPresenter(modelProvider.get(), viewProvider.get());
    // One call to each provider per get(), so each get() yields a new presenter.
    NoShopPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoShopPresenterInjector.injectApplication(instance, applicationProvider.get());
    NoShopPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoShopPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same six providers.
   */
  public static NoShopPresenterFactory create(Provider<DefaultModel> modelProvider,
      Provider<EmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoShopPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
