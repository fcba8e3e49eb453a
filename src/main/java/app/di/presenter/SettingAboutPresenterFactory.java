/*
 * Supplies SettingAboutPresenter objects for Dagger. A StubModel and a NoopView from their
 * providers go to the constructor. The error handler, application, image loader and app manager
 * are then set on the result through SettingAboutPresenterInjector, so the returned presenter has
 * all six dependencies in place.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SettingAboutPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.NoopView;
import shop.mvp.contract.StubModel;

public final class SettingAboutPresenterFactory implements Factory<SettingAboutPresenter> {
  public final Provider<StubModel> modelProvider;

  public final Provider<NoopView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers. Nothing is requested from them here, so building the factory has no
   * side effects on the dependency graph.
   */
  public SettingAboutPresenterFactory(Provider<StubModel> modelProvider,
      Provider<NoopView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public SettingAboutPresenter get() {
    // Construction must come first because the setters operate on the instance. Inside the
    // constructor the four injected fields are not yet set by this factory.
    SettingAboutPresenter instance = new SettingAboutPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is called once per get(), so each get() returns a fresh presenter.
    SettingAboutPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingAboutPresenterInjector.injectApplication(instance, applicationProvider.get());
    SettingAboutPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingAboutPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static SettingAboutPresenterFactory create(Provider<StubModel> modelProvider,
      Provider<NoopView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingAboutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
