/*
 * Supplies AddressSearchPresenter objects for Dagger. Six providers are stored at construction.
 * Each get() pulls the model and view to run the constructor, then pulls the error handler,
 * application, image loader and app manager and hands them to AddressSearchPresenterInjector,
 * which writes them into the new object's fields.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddressSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.BlankModel;
import shop.mvp.contract.StubView;

public final class AddressSearchPresenterFactory implements Factory<AddressSearchPresenter> {
  public final Provider<BlankModel> modelProvider;

  public final Provider<StubView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers. None is called here, so no dependency is created until get() runs.
   */
  public AddressSearchPresenterFactory(Provider<BlankModel> modelProvider,
      Provider<StubView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public AddressSearchPresenter get() {
    // Construction has to come first because the setters need an existing instance. While the
    // constructor runs, the four injected fields are not yet set by this factory.
    AddressSearchPresenter instance = new AddressSearchPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is asked once per get(), so every call returns a new presenter. Whether two
    // presenters share a dependency depends only on what the provider returns.
    AddressSearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressSearchPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddressSearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressSearchPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut with exactly the same effect as the constructor.
   */
  public static AddressSearchPresenterFactory create(Provider<BlankModel> modelProvider,
      Provider<StubView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
