/*
 * Dagger Factory for VipCardPresenter. Each get() call feeds a MiscDataModel and an
 * ExtraParamsView into the constructor, then sets four framework fields via
 * VipCardPresenterMembersInjector. The factory keeps only its providers, so every call produces a
 * new presenter.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.VipCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.ExtraParamsView;
import shop.mvp.contract.MiscDataModel;

public final class VipCardPresenterFactory implements Factory<VipCardPresenter> {
  /**
   * Provides the MiscDataModel given as the first constructor argument; secondProvider provides
   * the ExtraParamsView given as the second.
   */
  public final Provider<MiscDataModel> firstProvider;

  public final Provider<ExtraParamsView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public VipCardPresenterFactory(Provider<MiscDataModel> firstProvider,
      Provider<ExtraParamsView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No provider is invoked here; each one is queried only when get() runs.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VipCardPresenter get() {
    // The presenter exists before any framework field is injected, so those fields are not yet set
    // by this factory while its constructor runs.
    VipCardPresenter instance = new VipCardPresenter(firstProvider.get(), secondProvider.get());
    VipCardPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VipCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VipCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static variant of the constructor taking identical arguments in identical order.
   */
  public static VipCardPresenterFactory create(Provider<MiscDataModel> firstProvider,
      Provider<ExtraParamsView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipCardPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
