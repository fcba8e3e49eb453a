package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddAddressPresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.AddressModel;
import shop.mvp.contract.AddressShopView;

/**
 * Every get() builds a new AddAddressPresenter. Nothing is cached between calls.
 */
public final class AddAddressPresenterFactory implements b_2<AddAddressPresenter> {
  public final a_2<AddressModel> firstArgProvider;

  public final a_2<AddressShopView> secondArgProvider;

  public final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<AppManager> appManagerProvider;

  /**
   * All six providers must be non-null. They are not checked here, and a null one fails only when
   * get() runs.
   */
  public AddAddressPresenterFactory(a_2<AddressModel> firstArgProvider,
                                    a_2<AddressShopView> secondArgProvider,
                                    a_2<RxErrorHandler> rxErrorHandlerProvider,
                                    a_2<Application> applicationProvider,
                                    a_2<ImageLoader> imageLoaderProvider,
                                    a_2<AppManager> appManagerProvider) {
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AddAddressPresenterFactory create(a_2<AddressModel> firstArgProvider,
                                                  a_2<AddressShopView> secondArgProvider,
                                                  a_2<RxErrorHandler> rxErrorHandlerProvider,
                                                  a_2<Application> applicationProvider,
                                                  a_2<ImageLoader> imageLoaderProvider,
                                                  a_2<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(firstArgProvider, secondArgProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call pulls one value from every provider.
   */
  @Override
  public AddAddressPresenter get() {
    // AddressModel and AddressShopView go to the constructor. The other four fields are assigned
    // after it returns, so the constructor must not read them.
    AddAddressPresenter instance = new AddAddressPresenter(firstArgProvider.get(), secondArgProvider.get());
    // These setters come from AddAddressPresenterInjector, whose error handler setter is named
    // injectErrorHandler.
    AddAddressPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    AddAddressPresenterInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
