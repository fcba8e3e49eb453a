/*
 * Produces PoiSearchPresenter instances as a Dagger Factory, pairing a CityLookupModel with a
 * CityDataView. The constructor only stores six providers, and all work happens in get(). get()
 * constructs the presenter from the model and view, then routes the other four dependencies
 * through PoiSearchPresenterMembersInjector into its fields. Nothing is cached, so each get()
 * returns a distinct presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PoiSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CityLookupModel;
import shop.mvp.contract.CityDataView;

public final class PoiSearchPresenterFactory implements Factory<PoiSearchPresenter> {
  /**
   * Provider fields are public final: set once in the constructor and readable from any class.
   */
  public final Provider<CityLookupModel> modelProvider;

  public final Provider<CityDataView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PoiSearchPresenterFactory(
      Provider<CityLookupModel> modelProvider,
      Provider<CityDataView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PoiSearchPresenter get() {
    // If a provider returns null, the null is passed on unchanged; the constructor receives it as
    // is, and the injector stores it without complaint.
    PoiSearchPresenter instance = new PoiSearchPresenter(modelProvider.get(), viewProvider.get());
    PoiSearchPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    PoiSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PoiSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PoiSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method mirroring the constructor; it adds no validation and returns a new
   * object each time.
   */
  public static PoiSearchPresenterFactory create(
      Provider<CityLookupModel> modelProvider,
      Provider<CityDataView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PoiSearchPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
