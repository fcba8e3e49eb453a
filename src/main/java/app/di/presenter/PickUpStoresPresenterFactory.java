/*
 * Dagger Factory for PickUpStoresPresenter. get() builds the presenter from a PickUpShopModel and
 * a PickUpShopView, then passes the four framework objects to
 * PickUpStoresPresenterMembersInjector, which writes them into fields. The factory keeps only
 * providers, no presenter, so every get() yields a separately constructed instance.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.PickUpStoresPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.PickUpShopModel;
import shop.mvp.contract.PickUpShopView;

public final class PickUpStoresPresenterFactory implements Factory<PickUpStoresPresenter> {
  /**
   * Gives the PickUpShopModel used as the first constructor argument; secondProvider gives the
   * PickUpShopView used as the second.
   */
  public final Provider<PickUpShopModel> firstProvider;

  public final Provider<PickUpShopView> secondProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PickUpStoresPresenterFactory(Provider<PickUpShopModel> firstProvider,
      Provider<PickUpShopView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are stored but not called, which defers creating any dependency until get().
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PickUpStoresPresenter get() {
    // Injection follows construction, so the presenter's constructor executes before its error
    // handler, application, image loader and app manager fields are set here.
    PickUpStoresPresenter instance = new PickUpStoresPresenter(firstProvider.get(), secondProvider.get());
    PickUpStoresPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PickUpStoresPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PickUpStoresPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PickUpStoresPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor taking the six providers in the same order.
   */
  public static PickUpStoresPresenterFactory create(Provider<PickUpShopModel> firstProvider,
      Provider<PickUpShopView> secondProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PickUpStoresPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
