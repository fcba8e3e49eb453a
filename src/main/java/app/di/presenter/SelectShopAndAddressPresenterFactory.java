package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopAndAddressPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.AddressModel2;
import shop.mvp.contract.AddressView2;

/**
 * Holds six providers and resolves none of them until get() runs. A null provider is accepted here
 * and only fails, with a NullPointerException, when get() calls it.
 */
public final class SelectShopAndAddressPresenterFactory implements b_2<SelectShopAndAddressPresenter> {
  public final a_2<AddressModel2> firstProvider;

  public final a_2<AddressView2> secondProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  public SelectShopAndAddressPresenterFactory(a_2<AddressModel2> firstProvider,
      a_2<AddressView2> secondProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectShopAndAddressPresenter get() {
    // Every call builds a new presenter, and each provider is queried once per call. The four
    // injected fields are set only after the constructor returns, so the constructor body cannot
    // use them.
    SelectShopAndAddressPresenter instance = new SelectShopAndAddressPresenter(firstProvider.get(), secondProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectShopAndAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SelectShopAndAddressPresenterFactory create(
      a_2<AddressModel2> firstProvider, a_2<AddressView2> secondProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
    // Forwards in the same parameter order the constructor declares, unchanged.
    return new SelectShopAndAddressPresenterFactory(firstProvider, secondProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
