/*
 * Builds ShopMapPresenter instances from six stored providers. get() constructs the presenter from
 * a ShopInfoModel and a ShopInfoView. It then hands the error handler, application, image loader
 * and app manager, in that order, to the static set methods of ShopMapPresenterMembersInjector.
 * create() only forwards its arguments to the constructor.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.ShopMapPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.ShopInfoModel;
import shop.mvp.contract.ShopInfoView;

public final class ShopMapPresenterFactory implements Factory<ShopMapPresenter> {
  /**
   * Provides the first constructor argument, and secondProvider provides the second, in the
   * constructor's parameter order.
   */
  public final Provider<ShopInfoModel> firstProvider;
  public final Provider<ShopInfoView> secondProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoader> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;

  /**
   * None of the providers is null-checked; a null one fails with a NullPointerException when get()
   * reaches it.
   */
  public ShopMapPresenterFactory(Provider<ShopInfoModel> firstProvider, Provider<ShopInfoView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopMapPresenter get() {
    // Each call returns a new presenter, so two get() calls never share one.
    ShopMapPresenter instance = new ShopMapPresenter(firstProvider.get(), secondProvider.get());
    // These calls need the constructed instance, so they follow the constructor. A throwing
    // provider aborts get() and the partly set presenter is lost.
    ShopMapPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ShopMapPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    ShopMapPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    ShopMapPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ShopMapPresenterFactory create(Provider<ShopInfoModel> firstProvider, Provider<ShopInfoView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ShopMapPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
