/*
 * Dagger Factory for CommodityPresenter. Each get() call asks the model and view providers for the
 * two constructor arguments. It then hands the error handler, application, image loader and app
 * manager to CommodityPresenterMembersInjector to set on the new object. Nothing is cached: every
 * call builds a fresh presenter and calls each provider's get() once.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CommodityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CategoryCommodityModel;
import shop.mvp.contract.CategoryCommodityView;

public final class CommodityPresenterFactory implements Factory<CommodityPresenter> {
  /**
   * Yields the CategoryCommodityModel used as the first constructor argument; secondProvider
   * yields the CategoryCommodityView used as the second.
   */
  public final Provider<CategoryCommodityModel> firstProvider;

  public final Provider<CategoryCommodityView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CommodityPresenterFactory(Provider<CategoryCommodityModel> firstProvider,
      Provider<CategoryCommodityView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor only stores the providers and resolves none of them, so no dependency is
    // created until get() runs.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommodityPresenter get() {
    // Only the model and view reach the constructor; the other four values are set afterwards and
    // are not yet present while the constructor body executes.
    CommodityPresenter instance = new CommodityPresenter(firstProvider.get(), secondProvider.get());
    CommodityPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method mirroring the constructor argument for argument. The parameter order
   * must match the constructor because the first two are passed by position.
   */
  public static CommodityPresenterFactory create(Provider<CategoryCommodityModel> firstProvider,
      Provider<CategoryCommodityView> secondProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CommodityPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
