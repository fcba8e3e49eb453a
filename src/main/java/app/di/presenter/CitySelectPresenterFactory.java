/*
 * Builds a CitySelectPresenter for Dagger through the Factory interface. get() constructs the
 * presenter from a CityModel and a CityView, then sets four framework objects on it through
 * CitySelectPresenterMembersInjector. The six providers are fixed when the factory is made and are
 * asked again on every get(), so each call returns a newly constructed presenter, not a cached
 * one.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CitySelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.CityModel;
import shop.mvp.contract.CityView;

public final class CitySelectPresenterFactory implements Factory<CitySelectPresenter> {
  /**
   * Supplies the presenter's first constructor argument, the model; the next provider supplies the
   * view as the second argument.
   */
  public final Provider<CityModel> firstProvider;

  public final Provider<CityView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CitySelectPresenterFactory(Provider<CityModel> firstProvider,
      Provider<CityView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CitySelectPresenter get() {
    // The constructor runs first, and the four field injections below happen only after it
    // returns. The constructor therefore cannot see the values this factory injects.
    CitySelectPresenter instance = new CitySelectPresenter(firstProvider.get(), secondProvider.get());
    // Each framework provider is asked once per presenter. Each injector call writes a different
    // field, so these four steps do not depend on one another.
    CitySelectPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CitySelectPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CitySelectPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CitySelectPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order. The four
   * framework providers all have distinct types, so swapping two of them fails to compile.
   */
  public static CitySelectPresenterFactory create(Provider<CityModel> firstProvider,
      Provider<CityView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CitySelectPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
